/*
 * One label option: lebel_name, read by getLebelName, and its id.
 */
package pojo.levels_list;

public class Label {

    private String lebel_name;
    private String id;

    public String getLebelName() {
        return lebel_name;
    }

    public String getId() {
        return id;
    }

}
