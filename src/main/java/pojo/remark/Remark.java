/*
 * One remark entry made of admin, remarks text and add_time, each a string with a camelCase
 * getter.
 */
package pojo.remark;

public class Remark {

    private String admin;
    private String remarks;
    private String add_time;

    public String getAdmin() {
        return admin;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAddTime() {
        return add_time;
    }

}
