/*
 * Reply holding an error flag, a message and one UserData record, read through getUserData.
 */
package pojo.otp_verification;

public class OTPPojoResult {

    private Boolean error;
    private String msg;
    private UserData user_data;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public UserData getUserData() {
        return user_data;
    }

}
