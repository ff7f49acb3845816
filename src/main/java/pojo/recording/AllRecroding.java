/*
 * Reply holding an error flag, a message, nums and a list of recordingdirectoryinfo rows, read
 * through getDailyReport.
 */
package pojo.recording;

import java.util.List;

public class AllRecroding {

    private Boolean error;
    private String msg;
    /**
     * Boxed, so null when absent.
     */
    private Integer nums;
    private List<recordingdirectoryinfo> daily_report;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getNums() {
        return nums;
    }

    public List<recordingdirectoryinfo> getDailyReport() {
        return daily_report;
    }

}
