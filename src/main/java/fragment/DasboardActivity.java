/*
 * Dashboard screen with a bottom tab bar whose selected tab decides which fragment fills the
 * framelayout container. The home tab shows HomeFragment and the profile tab shows SaleFragment,
 * each through replace_fragment. Leaving the screen takes two back presses within two seconds: the
 * first press sets a flag, shows a toast and schedules the flag's reset.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

public class DasboardActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout frameLayout;
    Context context;
    /**
     * Only while this is true does a back press reach the default handling; the delayed runnable
     * in onBackPressed clears it.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected  void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        context = this;

        frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        BottomBar bottombar = (BottomBar) findViewById(R.id.bottombar);
        // Centers the content of every tab the bar reports, vertically.
        for (int i = 0; i < bottombar.getTabCount(); i++) {
            bottombar.getTabAtPosition(i).setGravity(Gravity.CENTER_VERTICAL);
        }

        bottombar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Tab ids other than home and profile fall through and leave the shown fragment as
                // it is.
                switch (tabId) {
                    case R.id.home:
                        replace_fragment(new HomeFragment());
                        break;

                    case R.id.profile:
                        replace_fragment(new SaleFragment());
                        break;

                }
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){

        }

    }

    /**
     * The new fragment takes the place of whatever is in the container. It is not added to the
     * back stack, so back presses go to onBackPressed and do not undo tab switches.
     */
    public void replace_fragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please again to close RMS", Toast.LENGTH_SHORT).show();

            // The runnable runs on the thread that created this Handler, the main thread here.
            // Presses at 0 s and 1.5 s close the screen. Presses at 0 s and 2.5 s only show the
            // toast twice, because the flag was reset at 2 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }


}
