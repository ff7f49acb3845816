/*
 * Carries only the outcome of an update: an error flag and a message.
 */
package pojo;

public class NewLeadUpdateResultPojo {

    private Boolean error;
    private String msg;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

}
