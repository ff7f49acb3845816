/*
 * One SMS template text and its id, both strings.
 */
package pojo.setting;

public class Sms {

    private String sms_template;
    private String id;

    public String getSMSTemplate() {
        return sms_template;
    }

    public String getId() {
        return id;
    }

}
