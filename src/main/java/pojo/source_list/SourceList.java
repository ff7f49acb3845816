/*
 * Reply holding an error flag, a message and a list of Source entries.
 */
package pojo.source_list;

import java.util.List;

public class SourceList {

    /**
     * Boxed, so null when unset.
     */
    private Boolean error;
    private String msg;
    private List<Source> source;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Source> getSource() {
        return source;
    }

}
