package database;

public class Constant {

    /**
     * Relative paths resolve after the trailing slash; without it the final segment "json" would
     * be replaced. The JVM setting crm.base.url points the app at another server.
     */
    public static final String Base_Url = System.getProperty("crm.base.url", "https://rms.example/json/");


}
