/*
 * One lead's full record, held as read-only text, together with the reply's error flag and
 * message. The getters rename the snake_case fields to camel case. With no setters or constructor,
 * these private fields can be filled only by reflection, so renaming a field can change what gets
 * filled.
 */
package pojo;

public class LeadinfoPojo {

    /**
     * error is a boxed Boolean and is null when not set, so using it directly in an if statement
     * would throw.
     */
    private Boolean error;
    private String msg;
    private String id;
    private String cid;
    private String name;
    private String email;
    private String mobile;
    private String dob;
    private String lead_date;
    private String project;
    private String executive;
    private String team_lead;
    private String tag_emp;
    private String source;
    /**
     * nxt_call_date, update_date, visit_date and meeting_date are kept as text in the form
     * received. Nothing here parses or checks them.
     */
    private String nxt_call_date;
    private String update_date;
    private String visit_date;
    private String meeting_date;
    private String address;
    private String location;
    private String feedback;
    private String status;
    private String lead_status;
    /**
     * repete, important and rating are strings too, so any flag or score test here compares text.
     */
    private String repete;
    private String important;
    private String rating;
    /**
     * lebels keeps this spelling, and getLebels mirrors it.
     */
    private String lebels;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public String getLeadDate() {
        return lead_date;
    }

    public String getProject() {
        return project;
    }

    public String getExecutive() {
        return executive;
    }

    public String getTeamLead() {
        return team_lead;
    }

    public String getTagEmp() {
        return tag_emp;
    }

    public String getSource() {
        return source;
    }

    public String getNxtCallDate() {
        return nxt_call_date;
    }

    public String getUpdateDate() {
        return update_date;
    }

    public String getVisitDate() {
        return visit_date;
    }

    public String getMeetingDate() {
        return meeting_date;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getStatus() {
        return status;
    }

    public String getLeadStatus() {
        return lead_status;
    }

    public String getRepete() {
        return repete;
    }

    public String getImportant() {
        return important;
    }

    public String getRating() {
        return rating;
    }

    public String getLebels() {
        return lebels;
    }

}
