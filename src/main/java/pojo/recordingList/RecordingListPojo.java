/*
 * Reply holding an error flag, a message, nums and a list of RecordingListInfo rows, read through
 * getDailyReport.
 */
package pojo.recordingList;

import java.util.List;

public class RecordingListPojo {

    private Boolean error;
    private String msg;
    /**
     * Boxed, so null when absent.
     */
    private Integer nums;
    private List<RecordingListInfo> daily_report;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getNums() {
        return nums;
    }

    public List<RecordingListInfo> getDailyReport() {
        return daily_report;
    }

}
