/*
 * Reply holding an error flag, a message, nums, total_data and the list of PendingLeadinfo
 * entries. It has the same shape as NewLeadList with a different element type.
 */
package pojo.pending_lead;

import java.util.List;

public class PendingLeadResult {

    private Boolean error;
    private String msg;
    private Integer nums;
    private String total_data;
    private List<PendingLeadinfo> lead;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getNums() {
        return nums;
    }

    public String getTotalData() {
        return total_data;
    }

    public List<PendingLeadinfo> getLead() {
        return lead;
    }

}
