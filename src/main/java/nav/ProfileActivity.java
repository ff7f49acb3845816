/*
 * Fills the profile screen from values saved in shared preferences under the App_Info keys, and
 * closes the screen when the back button is tapped.
 */
package nav;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import database.App_Info;
import database.M_Shared_Pref;

/**
 * Shows the profile stored at login: name, email, mobile and company.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        // A key that was never stored reads as null, and a TextView shows null as empty text.
        M_Shared_Pref m_shared_pref = new M_Shared_Pref(this);
        ((TextView) findViewById(R.id.name)).setText(m_shared_pref.getPrefranceStringValue(App_Info.User_Name));
        ((TextView) findViewById(R.id.email)).setText(m_shared_pref.getPrefranceStringValue(App_Info.User_Email));
        ((TextView) findViewById(R.id.mobile)).setText(m_shared_pref.getPrefranceStringValue(App_Info.User_Mobile));
        ((TextView) findViewById(R.id.company)).setText(m_shared_pref.getPrefranceStringValue(App_Info.User_Company));
        // The activity itself is the listener, so BaseActivity must implement
        // View.OnClickListener. The override below handles the click.
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener; any other id falls through with no
        // action.
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }
}
