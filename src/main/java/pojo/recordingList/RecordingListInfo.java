/*
 * One call entry with date, name, share_with, call time, talk time, mobile and url, all as text
 * with camelCase getters.
 */
package pojo.recordingList;

public class RecordingListInfo {

    private String call_date;
    private String name;
    private String share_with;
    private String call_time;
    private String talk_time;
    private String mobile;
    /**
     * Returned as stored; nothing here checks that it is a well-formed address.
     */
    private String url;

    public String getCallDate() {
        return call_date;
    }

    public String getName() {
        return name;
    }

    public String getShareWith() {
        return share_with;
    }

    public String getCallTime() {
        return call_time;
    }

    public String getTalkTime() {
        return talk_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUrl() {
        return url;
    }

}
