/*
 * Reply with an error flag, a message and a list of Tracker points.
 */
package pojo.map_pojo;

import java.util.List;

public class MapPojo {

    /**
     * Boxed, so null when unset.
     */
    private Boolean error;
    private String msg;
    private List<Tracker> tracker;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Tracker> getTracker() {
        return tracker;
    }

}
