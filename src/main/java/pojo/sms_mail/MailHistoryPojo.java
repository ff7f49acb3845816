/*
 * Reply carrying only an error flag and a message.
 */
package pojo.sms_mail;

public class MailHistoryPojo {

    private Boolean error;
    private String msg;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

}
