/*
 * A rating graph reply: an error flag, a message and a list of rating rows. The class has no
 * setters or constructor, so each field stays null unless filled by reflection.
 */
package pojo.DashboardThreePojo;

import java.util.List;

public class DashboardThreePojo {

    private Boolean error;
    private String msg;
    private List<RatingLeadGraph> rating_lead_graph;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<RatingLeadGraph> getRatingLeadGraph() {
        return rating_lead_graph;
    }

}
