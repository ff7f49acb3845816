/*
 * Subclasses supply initView and handleData. launchIntent starts another activity from the
 * fragment's host, always with FLAG_ACTIVITY_CLEAR_TOP and the given extras, and can also finish
 * the host.
 */
package baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Shares the launch handling of BaseActivity with the fragments; finishing closes the host activity.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initView(View view);

    public abstract void handleData(String data);

    /**
     * Passes an empty Bundle so that the three-argument form never receives null extras.
     */
    public void launchIntent(Class<? extends Activity> targetActivity, boolean finishCurrent) {
        launchIntent(targetActivity, new Bundle(), finishCurrent);
    }

    public void launchIntent(Class<? extends Activity> targetActivity, Bundle bundle, boolean finishCurrent) {
        Intent intent = new Intent(getActivity(), targetActivity);
        // With CLEAR_TOP, if the target already runs in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        // getActivity() is null once the fragment is detached, so call this only while the
        // fragment is attached.
        if (finishCurrent) {
            getActivity().finish();
        }
    }
}
