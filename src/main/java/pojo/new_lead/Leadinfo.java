/*
 * Holds one lead's contact details, dates, transfer and verification values as text. The getters
 * expose the snake_case fields under camelCase names, and only status and selected can be changed
 * once the fields are filled.
 */
package pojo.new_lead;

public class Leadinfo {

    private String id;
    private String name;
    private String mobile;
    private String alt_mobile;
    private String email;
    private String location;
    private String lead_date;
    private String call_time;
    private String transfer_to;
    private String verified;
    private String callback_time;
    private String status;
    /**
     * Primitive, so a new Leadinfo starts unselected (false) rather than null.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAltMobile() {
        return alt_mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getLeadDate() {
        return lead_date;
    }

    public String getCallTime() {
        return call_time;
    }

    public String getTransferTo() {
        return transfer_to;
    }

    public String getVerified() {
        return verified;
    }

    public String getCallbackTime() {
        return callback_time;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the status in place, so every holder of this object sees the new value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
