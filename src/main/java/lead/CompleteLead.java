package lead;

import pojo.pending_lead.PendingLeadResult;

import retrofit2.Call;

/**
 * The completed leads: PendingLead's list, rows and actions on CompleteLead.php, whose filter
 * takes only the dates and the executive.
 */
public class CompleteLead extends PendingLead {

    @Override
    protected Call<PendingLeadResult> listCall(String limit) {
        return apiInterface.completelead(user_type, id, limit);
    }

    @Override
    protected Call<PendingLeadResult> filterCall(String limit) {
        return apiInterface.completeleadFilter(user_type, id, startdate.getText().toString(), enddate.getText().toString(), employee_filterS, limit);
    }

    @Override
    protected String heading() {
        return "Complete Lead Details";
    }
}
