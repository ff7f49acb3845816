package pojo.dashboardTwo;

public class FolloupLeadGraph {

    private String jan;
    private String feb;
    private String mar;
    private String apr;
    private String may;
    private String june;
    private String july;
    private String aug;
    private String sept;
    private String oct;
    private String nov;
    private String dec;

    public String getJan() {
        return jan;
    }

    public String getFeb() {
        return feb;
    }

    public String getMar() {
        return mar;
    }

    public String getApr() {
        return apr;
    }

    public String getMay() {
        return may;
    }

    public String getJune() {
        return june;
    }

    public String getJuly() {
        return july;
    }

    public String getAug() {
        return aug;
    }

    public String getSept() {
        return sept;
    }

    public String getOct() {
        return oct;
    }

    public String getNov() {
        return nov;
    }

    public String getDec() {
        return dec;
    }

}
