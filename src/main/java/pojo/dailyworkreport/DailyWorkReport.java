/*
 * A daily work report reply: an error flag, a message and its rows. The list stays null when the
 * reply omits it.
 */
package pojo.dailyworkreport;

import java.util.List;

public class DailyWorkReport {

    private Boolean error;
    private String msg;
    private List<DailyReport> daily_report;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<DailyReport> getDailyReport() {
        return daily_report;
    }

}
