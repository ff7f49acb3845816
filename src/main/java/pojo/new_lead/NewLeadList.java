/*
 * Reply holding an error flag, a message, nums, total_data and the list of Leadinfo entries.
 */
package pojo.new_lead;

import java.util.List;

public class NewLeadList {

    private Boolean error;
    private String msg;
    /**
     * Boxed, so null when absent; total_data below is text, not a number.
     */
    private Integer nums;
    private String total_data;
    private List<Leadinfo> lead;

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

    public List<Leadinfo> getLead() {
        return lead;
    }

}
