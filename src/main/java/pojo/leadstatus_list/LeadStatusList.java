package pojo.leadstatus_list;

import java.util.List;

/**
 * A reply listing lead status options, with its error flag and message. The list stays null when
 * the reply omits it.
 */
public class LeadStatusList {

    private Boolean error;
    private String msg;
    private List<LeadStatus> status;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<LeadStatus> getStatus() {
        return status;
    }

}
