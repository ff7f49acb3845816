package pojo.employee_list;

import java.util.List;

/**
 * A reply listing employees, with its error flag and message. The list stays null when the reply
 * lacks it.
 */
public class EmployeeList {

    private Boolean error;
    private String msg;
    private List<EmployeeInfo> employee;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<EmployeeInfo> getEmployee() {
        return employee;
    }

}
