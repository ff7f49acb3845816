/*
 * Checks the RECEIVE_SMS, READ_SMS and SEND_SMS permissions and requests, in one dialog, only
 * those not yet granted. It returns true when nothing is missing; otherwise it returns false after
 * starting the request.
 */
package appconfig;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.SEND_SMS;

public class PermissionUtil {
    Context ctx;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    public static boolean checkAndRequestPermissions(Activity context) {
        int sendsms = ContextCompat.checkSelfPermission(context, SEND_SMS);
        int receivesms = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);
        int readsms = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);


        // Only denied permissions are collected, in the order RECEIVE_SMS, READ_SMS, SEND_SMS.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (receivesms != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECEIVE_SMS);
        }
        if (readsms != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_SMS);
        }
        if (sendsms != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(SEND_SMS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The answer arrives later in the activity's onRequestPermissionsResult with code 1.
            // False means the permissions are not yet held, not that the user refused them.
            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
}
