/*
 * Carries only a call's outcome: an error flag and a message.
 */
package pojo;

public class TrackPojo {

    private Boolean error;
    private String msg;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

}
