/*
 * Carries only the outcome of creating a lead: an error flag and a message.
 */
package pojo.create_lead;

public class CreateLeadResult {

    private Boolean error;
    private String msg;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

}
