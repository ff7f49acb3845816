/*
 * Reply holding an error flag, a message and a list of Project entries.
 */
package pojo.project_list;

import java.util.List;

public class ProjectList {

    /**
     * Boxed, so null when unset.
     */
    private Boolean error;
    private String msg;
    private List<Project> project;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Project> getProject() {
        return project;
    }

}
