/*
 * A menu entry holding an id and a name. Only the name has a getter.
 */
package pojo;

public class Navigationpojo {

    private String id;
    private String name;

    public Navigationpojo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
