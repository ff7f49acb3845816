package ayon.app.niveshglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import crmserver.CrmServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, against the CRM stand-in: one server per test sandbox, its data
 * restored for each test, and the app pointed at it through the crm.base.url setting.
 */
public final class App {

    private static CrmServer server;

    private App() {
    }

    /** The CRM stand-in with fresh data; call before the app makes its first request. */
    public static CrmServer server() {
        if (server == null) {
            try {
                server = new CrmServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("crm.base.url", server.baseUrl());
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive on it. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the request in flight to be answered: the latest toast changes. */
    public static String nextToast() {
        final int before = ShadowToast.shownToastCount();
        idleUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen that the activity started, started as the app starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        idleUntil("a screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    public static void tap(Activity activity, int view) {
        View target = activity.findViewById(view);
        assertNotNull(target);
        target.performClick();
    }

    /** The login screen, as the launcher starts it. */
    public static LoginActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in with a password and returns the one-time code screen. */
    public static OTPActivity login(boolean company, String username, String password) {
        LoginActivity login = launch();
        tap(login, company ? R.id.company : R.id.employee);
        type(login, R.id.username, username);
        type(login, R.id.pass, password);
        tap(login, R.id.buttonsignin);
        return next(login, OTPActivity.class);
    }

    /** Logs in and enters the code that the server sent; returns the home screen. */
    public static TabAcivity home(boolean company, String username, String password) {
        OTPActivity otp = login(company, username, password);
        type(otp, R.id.otp_edittext, server.sentCode(otp.getIntent().getStringExtra("user_type"), otp.getIntent().getStringExtra("id")));
        tap(otp, R.id.submit);
        return next(otp, TabAcivity.class);
    }
}
