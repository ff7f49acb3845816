package ayon.app.niveshglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import crmserver.CrmServer;

import database.Methods;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    /** Whether each pick list has answered: it filled its spinner, or a toast since toastsBefore tells why it did not. */
    public static boolean answered(int toastsBefore, Spinner... lists) {
        return Stream.of(lists).filter(list -> list.getCount() > 0).count() + ShadowToast.shownToastCount() - toastsBefore >= lists.length;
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

    // ---- the server's store, as the stand-in keeps it ----

    /** The last row of the server's table whose field has this value, or null. */
    public static JsonObject last(String table, String field, String value) {
        JsonObject found = null;
        for (JsonElement row : server.table(table)) {
            JsonElement has = row.getAsJsonObject().get(field);
            if (has != null && has.getAsString().equals(value)) {
                found = row.getAsJsonObject();
            }
        }
        return found;
    }

    /** These fields of a row, joined by "|". */
    public static String get(JsonObject row, String... fields) {
        List<String> values = new ArrayList<>();
        for (String field : fields) {
            values.add(row.get(field).getAsString());
        }
        return String.join("|", values);
    }

    /** These fields of the lead with this id, joined by "|". */
    public static String get(String id, String... fields) {
        return get(last("leads", "id", id), fields);
    }

    /** The server's remarks on a lead, oldest first, as "admin: remark". */
    public static List<String> remarks(String id) {
        List<String> remarks = new ArrayList<>();
        for (JsonElement remark : server.table("remarks")) {
            JsonObject row = remark.getAsJsonObject();
            if (row.get("lid").getAsString().equals(id)) {
                remarks.add(row.get("admin").getAsString() + ": " + row.get("remarks").getAsString());
            }
        }
        return remarks;
    }

    // ---- the screens, as a user works them ----

    /** Lets posted work and layout passes run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Once the account's features are in, opens the drawer and taps these rows level by level; returns the level shown then. */
    public static RecyclerView drawer(TabAcivity home, String... path) {
        idleUntil("the features", () -> !"not load".equals(home.features));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idleUntil("the drawer", () -> true);
        for (String label : path) {
            tapRow(level(home), label);
        }
        return level(home);
    }

    /** The drawer's list that shows: its top level, a menu's items or a sub-menu's. */
    private static RecyclerView level(TabAcivity home) {
        for (int id : new int[]{R.id.dashboard_recycle_parent, R.id.dashboard_recycle_child, R.id.dashboard_recycle_child_sub}) {
            if (home.findViewById(id).getVisibility() == View.VISIBLE) {
                return home.findViewById(id);
            }
        }
        throw new AssertionError("no drawer level shows");
    }

    /** Opens the drawer, follows the path and returns the screen that its last row starts. */
    public static <T extends Activity> T open(TabAcivity home, Class<T> screen, String... path) {
        drawer(home, path);
        return next(home, screen);
    }

    /** Touches the drawer row that shows this label, scrolled into view, at its centre. */
    public static void tapRow(RecyclerView level, String label) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < level.getAdapter().getItemCount(); i++) {
            View row = row(level, i);
            shown.add(((TextView) row.findViewById(R.id.itemTextViewRegular)).getText().toString());
            if (label.equals(shown.get(i))) {
                touch(level, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + label + " in " + shown);
    }

    /** A touch down and up; it comes a second after the last, as a finger's would, so that no two make a double tap. */
    public static void touch(View view, float x, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.my_recycler_view);
    }

    public static String heading(Activity screen) {
        return ((TextView) screen.findViewById(R.id.headings)).getText().toString();
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at this position shows these texts, and its Call dials the number it shows. */
    public static void showsAndDials(Activity screen, RecyclerView list, int position, String texts) {
        View row = row(list, position);
        assertEquals(texts, text(row));
        row.findViewById(R.id.call).performClick();
        assertEquals("tel:" + ((TextView) row.findViewById(R.id.mobile)).getText(), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** Whether the view ends inside its bar's right padding, so that none of it is cut off. */
    public static boolean fitsInItsBar(View view) {
        View bar = (View) view.getParent();
        return view.getRight() <= bar.getWidth() - bar.getPaddingRight();
    }

    public static void tick(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.checkbox).performClick();
    }

    /** The texts a view shows, one a line. */
    public static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = text(((ViewGroup) view).getChildAt(i));
            if (!part.isEmpty()) {
                out.append(out.length() > 0 ? "\n" : "").append(part);
            }
        }
        return out.toString();
    }

    /** Waits for the spinner to offer this item, then selects it. */
    public static void pick(Spinner spinner, String item) {
        idleUntil(item, () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                    spinner.setSelection(i, false);
                    return true;
                }
            }
            return false;
        });
        settle();
    }

    /** Taps a date box and answers its DatePickerDialog (month from 0, as the picker counts). */
    public static void pickDate(View box, int year, int month, int day) {
        box.performClick();
        DatePickerDialog picker = dialog();
        assertNotNull(picker);
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps a date box and answers the date and time pickers that Methods shows for it (year 0: the day is not picked). */
    public static void pickDateTime(FragmentActivity screen, View box, int year, int month, int day, int hour, int minute) {
        box.performClick();
        idleUntil("the pickers", () -> true);
        for (Fragment picker : screen.getSupportFragmentManager().getFragments()) {
            if (picker instanceof Methods.DatePick && year > 0) {
                ((Methods.DatePick) picker).onDateSet(null, year, month, day);
            } else if (picker instanceof Methods.TimePick) {
                ((Methods.TimePick) picker).onTimeSet(null, hour, minute);
            }
            ((DialogFragment) picker).dismiss();
        }
        idleUntil("the pickers to close", () -> screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The dialog shown last. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog() {
        idleUntil("the dialog", () -> true);
        return (T) ShadowDialog.getLatestDialog();
    }

    public static void button(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
    }

    /** Opens the list's filter and, once its executives have come, sets these spinners ({id, item, ...}); the caller applies it. */
    public static AlertDialog filter(Activity screen, Object... spinnersAndItems) {
        tap(screen, R.id.filter);
        AlertDialog filter = dialog();
        idleUntil("the executives", () -> ((Spinner) filter.findViewById(R.id.spinner_employee_filter)).getCount() > 1);
        for (int i = 0; i < spinnersAndItems.length; i += 2) {
            pick(filter.findViewById((Integer) spinnersAndItems[i]), (String) spinnersAndItems[i + 1]);
        }
        return filter;
    }

    /** Applies the filter, waits for the heading and returns the list of filtered rows. */
    public static RecyclerView apply(Dialog filter, Activity screen, String heading) {
        button(filter, DialogInterface.BUTTON_POSITIVE);
        idleUntil(heading, () -> heading(screen).equals(heading));
        return screen.findViewById(R.id.my_recycler_view_filter);
    }

    /** Applies the filter while the server holds its reply, lets the layout run and returns how many rows the list shows meanwhile. */
    public static int rowsWhileTheReplyIsHeld(Dialog filter, RecyclerView list) {
        synchronized (field(server, "store")) {
            button(filter, DialogInterface.BUTTON_POSITIVE);
            settle();
            return list.getChildCount();
        }
    }

    /** Taps the icon and the item of this title in the popup menu that it shows; returns the item's position. */
    public static int menu(Activity screen, int icon, String title) {
        tap(screen, icon);
        settle();
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).equals(title)) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                settle();
                return i;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Does this and returns the first toast it brings. */
    public static String toast(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        idleUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        Toast first = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(before);
        return String.valueOf(field(shadowOf(first), "text"));
    }

    /** A field that the code keeps to itself, where nothing public tells it. */
    public static Object field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
