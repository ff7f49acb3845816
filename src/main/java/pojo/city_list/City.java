/*
 * One city entry: its display name and its id, both as text.
 */
package pojo.city_list;

public class City {

    private String city;
    private String id;

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

}
