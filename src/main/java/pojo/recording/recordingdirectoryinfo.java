/*
 * One row of per-person call figures kept as text (date, name, share_with, call totals, talk time,
 * average minutes, percentage and empid), plus a selection flag.
 */
package pojo.recording;

public class recordingdirectoryinfo {

    private String date;
    private String name;
    private String share_with;
    /**
     * Counts, times and percentage are strings, so arithmetic or sorting on them needs parsing
     * first; as text, "10" sorts before "9".
     */
    private String total_call;
    private String total_talk_time;
    private String total_call_two;
    private String average_time_min;
    private String percentage;
    private String empid;
    /**
     * Starts false; setSelected is the only setter in this class.
     */
    private boolean selected;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getShareWith() {
        return share_with;
    }

    public String getTotalCall() {
        return total_call;
    }

    public String getTotalTalkTime() {
        return total_talk_time;
    }

    public String getTotalCallTwo() {
        return total_call_two;
    }

    public String getAverageTimeMin() {
        return average_time_min;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getEmpid() {
        return empid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
