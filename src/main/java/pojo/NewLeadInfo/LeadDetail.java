/*
 * One new lead's details, nested under NewLeadData. Besides the contact fields it carries the lead
 * date, executive, location, status, company, call time and message. With no setters, every field
 * stays null unless filled by reflection.
 */
package pojo.NewLeadInfo;

public class LeadDetail {

    private String id;
    private String name;
    private String email;
    private String mobile;
    private String lead_date;
    private String executive;
    private String location;
    private String status;
    private String company;
    /**
     * call_time is raw text, like lead_date, and nothing here checks the format of either.
     */
    private String call_time;
    private String message;

    public String getId() {
        return id;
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

    public String getLeadDate() {
        return lead_date;
    }

    public String getExecutive() {
        return executive;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }

    public String getCompany() {
        return company;
    }

    public String getCallTime() {
        return call_time;
    }

    public String getMessage() {
        return message;
    }

}
