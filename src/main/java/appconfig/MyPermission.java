/*
 * Checks and requests the CALL_PHONE and READ_SMS runtime permissions as a pair. Request code 7
 * lets the calling activity's permission-result callback tell this request apart from others.
 */
package appconfig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_SMS;

public class MyPermission {

    public static final int RequestPermissionCode = 7;


    public static void RequestMultiplePermission(Context ctx) {

        // The context is cast to Activity, so passing any other Context type throws
        // ClassCastException.
        ActivityCompat.requestPermissions((Activity) ctx, new String[]
                {
                        CALL_PHONE,
                        READ_SMS

                }, RequestPermissionCode);

    }


    public static boolean CheckingPermissionIsEnabledOrNot(Context ctx) {

        int FirstPermissionResult = ContextCompat.checkSelfPermission(ctx, CALL_PHONE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(ctx, READ_SMS);

        // True only when both permissions are granted; one denial makes the whole check fail.
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }


}
