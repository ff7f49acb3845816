/*
 * One row of the daily work report for an executive and a day. It holds lead counts by state
 * (total, pending, completed, inactive, rejected) plus total_ayon, pengin_ayon and total_call, all
 * as text.
 */
package pojo.dailyworkreport;

public class DailyReport {

    /**
     * dated is kept as received, and no date parsing happens here.
     */
    private String dated;
    private String executive;
    private String total;
    private String pending;
    private String completed;
    private String inactive;
    private String rejected;
    private String total_ayon;
    private String pengin_ayon;
    private String total_call;

    public String getDated() {
        return dated;
    }

    public String getExecutive() {
        return executive;
    }

    public String getTotal() {
        return total;
    }

    public String getPending() {
        return pending;
    }

    public String getCompleted() {
        return completed;
    }

    public String getInactive() {
        return inactive;
    }

    public String getRejected() {
        return rejected;
    }

    public String getTotalAyon() {
        return total_ayon;
    }

    public String getPenginAyon() {
        return pengin_ayon;
    }

    public String getTotalCall() {
        return total_call;
    }

}
