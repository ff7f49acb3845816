package appconfig;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog per screen. Cancelling when nothing shows, or more than once, does nothing.
 */
public class MyDialog {

    private final ProgressDialog progressDialog;

    public MyDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    public void ShowProgressDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void CancelProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
