package database;

public class Constant {

    /**
     * Relative paths resolve after the trailing slash; without it the final segment "json" would
     * be replaced.
     */
    public static final String Base_Url = "https://rms.example/json/";


}
