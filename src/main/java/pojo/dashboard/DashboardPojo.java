/*
 * The dashboard summary: lead totals by state, today's count, an alerts value and a features
 * value, all as strings, plus the monthly graph rows.
 */
package pojo.dashboard;

import java.util.List;

public class DashboardPojo {

    /**
     * error is a boxed Boolean, so it is null when not set.
     */
    private Boolean error;
    private String msg;
    /**
     * features is a single string, and its content is not interpreted here.
     */
    private String features;
    private String total_lead;
    private String today_lead;
    private String pending_lead;
    private String complete_lead;
    private String inactive_lead;
    private String closed_lead;
    private String rejected;
    private String alerts;
    /**
     * The monthly rows share their field names with FolloupLeadGraph, which extends
     * MonthlyLeadGraph.
     */
    private List<MonthlyLeadGraph> monthly_lead_graph;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getFeatures() {
        return features;
    }

    public String getTotalLead() {
        return total_lead;
    }

    public String getTodayLead() {
        return today_lead;
    }

    public String getPendingLead() {
        return pending_lead;
    }

    public String getCompleteLead() {
        return complete_lead;
    }

    public String getInactiveLead() {
        return inactive_lead;
    }

    public String getClosedLead() {
        return closed_lead;
    }

    public String getRejected() {
        return rejected;
    }

    public String getAlerts() {
        return alerts;
    }

    public List<MonthlyLeadGraph> getMonthlyLeadGraph() {
        return monthly_lead_graph;
    }

}
