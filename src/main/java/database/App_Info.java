/*
 * Names the string keys for user and session values; GraphFragment passes cid, id and user_type to
 * M_Shared_Pref to read the matching values back.
 */
package database;

public class App_Info {

    public static final String USER_DATA = "USER_DATA";
    public static final String IsLoggedIn = "IsLoggedIn";

    /**
     * User_Id and id are different strings because they differ in case.
     */
    public static final String User_Id = "ID";
    public static final String cid = "CID";
    public static final String user_type = "user_type";
    public static final String id = "id";
    public static final String imei = "imei";
    public static final String User_Name = "name";
    public static final String User_UserName = "username";
    public static final String User_Email = "email";
    public static final String User_Pass = "pass";
    public static final String User_Mobile = "mobile";
    public static final String User_Company = "company";
    public static final String Logo = "Logo";

}
