/*
 * Checks that the launcher intent for the package names LoginActivity. It then starts the activity
 * from that intent and uses Screen.text's markers to check that both fields are empty and show
 * their hints, that Employee is checked rather than Company, and that Sign In is shown.
 */
package ayon.app.niveshglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherShowsTheLoginScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ayon.app.niveshglobal");
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();

        String screen = Screen.text(activity);
        for (String shown : new String[]{"[field] (User Name)", "[field] (Password)", "( ) Company", "(x) Employee", "Sign In"}) {
            assertTrue(screen, screen.contains(shown));
        }
    }
}
