/*
 * One sent message's text and its send_time, both strings.
 */
package pojo.sms_mail;

public class MailPojo {

    private String message;
    private String send_time;

    public String getMessage() {
        return message;
    }

    public String getSendTime() {
        return send_time;
    }

}
