/*
 * Reply holding an error flag, a message and separate lists of Sms and Mail templates.
 */
package pojo.setting;

import java.util.List;

public class SettingPojo {

    /**
     * Boxed, so null when unset.
     */
    private Boolean error;
    private String msg;
    private List<Sms> sms;
    private List<Mail> mail;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Sms> getSMS() {
        return sms;
    }

    public List<Mail> getMail() {
        return mail;
    }

}
