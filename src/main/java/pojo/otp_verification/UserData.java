/*
 * Account details as text (company, admin name, email, mobile, id, cid, user type and logo),
 * exposed through camelCase getters for the snake_case fields.
 */
package pojo.otp_verification;

public class UserData {

    private String company;
    private String admin_name;
    private String email;
    private String mobile;
    /**
     * Both id and cid are kept as strings, so compare them with equals, not ==.
     */
    private String id;
    private String cid;
    private String user_type;
    private String logo;

    public String getCompany() {
        return company;
    }

    public String getAdminName() {
        return admin_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getUserType() {
        return user_type;
    }

    public String getLogo() {
        return logo;
    }

}
