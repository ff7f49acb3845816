package appconfig;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import static android.Manifest.permission.READ_PHONE_STATE;

public class Utility {

    public static final int REQUEST_READ_PHONE_STATE = 8;

    /**
     * True when the phone state may be read; otherwise asks for it and returns false.
     */
    public static boolean checkPermissionPhone(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        return false;
    }
}
