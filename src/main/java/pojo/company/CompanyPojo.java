package pojo.company;

import java.util.List;

/**
 * A reply listing companies, with its error flag and message. The list stays null when the reply
 * lacks it.
 */
public class CompanyPojo {

    private Boolean error;
    private String msg;
    private List<Company> company;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Company> getCompany() {
        return company;
    }

}
