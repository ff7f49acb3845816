package lead;

import android.os.Bundle;

import pojo.pending_lead.PendingLeadResult;

import retrofit2.Call;

/**
 * The leads of one kind (Working, Closed, Rejected, Inactive, All, distribution, source, escalated):
 * PendingLead's list, rows and actions on WorkingLead.php.
 */
public class WorkingLead extends PendingLead {

    /**
     * The kind sent as Types: lead_type_again where given (it alone tells Distribution from Lead
     * Source), else lead_type.
     */
    private String types() {
        Bundle bundle = getIntent().getExtras();
        String again = bundle.getString("lead_type_again");
        return again != null ? again : bundle.getString("lead_type");
    }

    @Override
    protected Call<PendingLeadResult> listCall(String limit) {
        return apiInterface.workinglead(user_type, id, types(), limit);
    }

    @Override
    protected Call<PendingLeadResult> filterCall(String limit) {
        return apiInterface.workingleadFilter(user_type, id, types(), employee_filterS, lead_dateS, startdate.getText().toString(), enddate.getText().toString(), source_filterS, project_filterS, feedback_filterS, status_filterS, label_filterS, rating_filterS, call_again_filterS, city_filterS, limit);
    }

    @Override
    protected String heading() {
        switch (types()) {
            case "distribution_lead":
                return "Distribution Lead Details";
            case "source_lead":
                return "Source Lead Details";
            case "EscalatePending":
                return "Escalate Pending Lead Details";
            case "EscalateComplete":
                return "Escalate Complete Lead Details";
            default:
                return types() + " Lead Details";
        }
    }

    /**
     * PendingLeadAdapter shows escalated rows differently when this is "EscalatePending".
     */
    @Override
    protected String adapterLeadType() {
        return getIntent().getExtras().getString("lead_type");
    }
}
