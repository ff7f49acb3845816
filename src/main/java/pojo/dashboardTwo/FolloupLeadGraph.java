package pojo.dashboardTwo;

import pojo.dashboard.MonthlyLeadGraph;

/**
 * The follow-up counts per month, under the same month keys as the monthly lead graph.
 */
public class FolloupLeadGraph extends MonthlyLeadGraph {
}
