/*
 * One company entry: its name and its id, both as text.
 */
package pojo.company;

public class Company {

    private String company;
    private String id;

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

}
