/*
 * A reply listing cities, with its error flag and message. The list stays null when absent.
 */
package pojo.city_list;

import java.util.List;

public class CityList {

    private Boolean error;
    private String msg;
    private List<City> city;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<City> getCity() {
        return city;
    }

}
