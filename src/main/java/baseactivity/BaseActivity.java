package baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * <p><h2>BaseActivity is Abstract class to share common handling methods between all
 * Activities</h2></p>
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    public final String TAG = BaseActivity.class.getSimpleName();


    public Activity activity;
    private Toast toast; // To Avoid Repeated Showing of Toast ::

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Override default transition between activities
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Kept as the context for the intents built in launchIntent.
        activity = this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Override default transition between activities
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * This method is to avoid repeated showing of toasts.
     *
     * @param message Text to be shown
     */
    public void showToast(String message) {
        // A single Toast is created lazily and reused, with later messages swapped in through
        // setText.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // While the toast is still on screen, a new message is dropped, not queued.
        if (!toast.getView().isShown()) {
            toast.setText(message);
            toast.show();
        }
    }

    /**
     * This Method is to Launch Activity with Intent Object
     *
     * @param targetActivity Activity to be Navigated
     * @param finishCurrent  Finish Current Activity
     */
    public void launchIntent(Class<? extends Activity> targetActivity, boolean finishCurrent) {
        Intent intent = new Intent(activity, targetActivity);
        // If the target already runs in this task, the activities above it are cleared and it
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing after startActivity takes this screen off the back stack, so back does not
        // return to it.
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * This Method is to Launch Activity with Intent Object
     *
     * @param targetActivity Activity to be Navigated
     * @param bundle         Extras passed to the Activity
     * @param finishCurrent  Finish Current Activity
     */
    public void launchIntent(Class<? extends Activity> targetActivity, Bundle bundle, boolean finishCurrent) {
        Intent intent = new Intent(activity, targetActivity);
        // Same stack behaviour as the overload above, with the given extras added to the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }
}
