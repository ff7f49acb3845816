/*
 * The second dashboard reply: an error flag, a message and two lists. One list holds monthly
 * follow-up counts, with MonthlyLeadGraph's month fields by inheritance. The other holds lead
 * counts per project.
 */
package pojo.dashboardTwo;

import java.util.List;

public class DashboardTwoPojo {

    private Boolean error;
    private String msg;
    private List<FolloupLeadGraph> folloup_lead_graph;
    private List<ProjectLeadGraph> project_lead_graph;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<FolloupLeadGraph> getFolloupLeadGraph() {
        return folloup_lead_graph;
    }

    public List<ProjectLeadGraph> getProjectLeadGraph() {
        return project_lead_graph;
    }

}
