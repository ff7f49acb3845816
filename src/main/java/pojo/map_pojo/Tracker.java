/*
 * One point with latitude, longitude and time, each kept as text rather than a number.
 */
package pojo.map_pojo;

public class Tracker {

    private String latitude;
    private String longitude;
    private String time;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }

}
