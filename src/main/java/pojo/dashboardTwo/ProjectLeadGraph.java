/*
 * One project's name together with its lead count, the count kept as text.
 */
package pojo.dashboardTwo;

public class ProjectLeadGraph {

    private String project;
    private String leads;

    public String getProject() {
        return project;
    }

    public String getLeads() {
        return leads;
    }

}
