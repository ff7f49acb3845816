/*
 * One source name and its id, both strings.
 */
package pojo.source_list;

public class Source {

    private String source;
    private String id;

    public String getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

}
