/*
 * One mail template text and its id, both strings.
 */
package pojo.setting;

public class Mail {

    private String mail_template;
    private String id;

    public String getMailTemplate() {
        return mail_template;
    }

    public String getId() {
        return id;
    }

}
