/*
 * One pending lead's contact and date values as text, plus next call date, escalate, lebels,
 * important and repete. Only lebels, important, repete and selected have setters, so a holder can
 * change those in place.
 */
package pojo.pending_lead;

public class PendingLeadinfo {

    private String id;
    private String name;
    private String mobile;
    private String email;
    private String location;
    private String lead_date;
    private String nxt_call_date;
    private String escalate;
    private String lebels;
    private String important;
    private String repete;
    /**
     * Primitive, so false until setSelected runs, unlike the String fields, which start null.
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

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getLeadDate() {
        return lead_date;
    }

    public String getNxtCallDate() {
        return nxt_call_date;
    }

    public String getEscalate() {
        return escalate;
    }

    public String getLebels() {
        return lebels;
    }

    /**
     * Overwrites the stored value with no check on the text, so null or empty is kept as given.
     */
    public void setLebels(String lebels) {
        this.lebels = lebels;
    }

    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public String getRepete() {
        return repete;
    }

    public void setRepete(String repete) {
        this.repete = repete;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
