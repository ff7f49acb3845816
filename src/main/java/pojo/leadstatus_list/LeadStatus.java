/*
 * One lead status option: its name and its id, both as text.
 */
package pojo.leadstatus_list;

public class LeadStatus {

    private String status;
    private String id;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

}
