package database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored user preferences, keyed by the names in App_Info. A missing string reads as null.
 */
public class M_Shared_Pref {

    private final SharedPreferences preferences;

    public M_Shared_Pref(Context context) {
        preferences = context.getSharedPreferences("NiveshGlobal", Context.MODE_PRIVATE);
    }

    public String getPrefranceStringValue(String key) {
        return preferences.getString(key, null);
    }

    public void setPrefranceValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setPrefranceValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
