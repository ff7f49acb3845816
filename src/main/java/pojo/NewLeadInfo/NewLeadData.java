/*
 * Wraps one LeadDetail together with the reply's error flag and message. lead_detail stays null
 * when the reply lacks it.
 */
package pojo.NewLeadInfo;

public class NewLeadData {

    private Boolean error;
    private String msg;
    private LeadDetail lead_detail;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public LeadDetail getLeadDetail() {
        return lead_detail;
    }

}
