/*
 * One row of rating counts: none, hot, cold, warm, unrelated and no response. The counts are held
 * as text, so any arithmetic needs parsing first and must allow null for an absent value.
 */
package pojo.DashboardThreePojo;

public class RatingLeadGraph {

    private String none;
    private String hot;
    private String cold;
    private String warm;
    private String unrelated;
    private String no_response;

    public String getNone() {
        return none;
    }

    public String getHot() {
        return hot;
    }

    public String getCold() {
        return cold;
    }

    public String getWarm() {
        return warm;
    }

    public String getUnrelated() {
        return unrelated;
    }

    public String getNoResponse() {
        return no_response;
    }

}
