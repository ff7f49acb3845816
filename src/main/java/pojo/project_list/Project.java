/*
 * One project's name and id as text; getProjectId exposes project_id.
 */
package pojo.project_list;

public class Project {

    private String projectname;
    private String project_id;

    public String getProjectname() {
        return projectname;
    }

    public String getProjectId() {
        return project_id;
    }

}
