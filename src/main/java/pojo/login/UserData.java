package pojo.login;

/**
 * The logged-in user's data. Only the id is held, as text.
 */
public class UserData {

    private String id;

    public String getId() {
        return id;
    }

}
