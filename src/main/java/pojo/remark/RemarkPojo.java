/*
 * Reply holding an error flag, a message and a list of Remark entries.
 */
package pojo.remark;

import java.util.List;

public class RemarkPojo {

    /**
     * Boxed, so null when unset.
     */
    private Boolean error;
    private String msg;
    private List<Remark> remarks;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

}
