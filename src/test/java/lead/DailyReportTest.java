package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.TabAcivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    @Before
    public void startServer() {
        App.server();
    }

    @Test
    public void reportListsTheWorkAndTheFilterNarrowsItToNothingOnAnIdleDay() {
        Daily_work_report report = open(App.home(true, "nivesh", "nivesh@123"), "Lead", "Report", Daily_work_report.class);
        RecyclerView list = report.findViewById(R.id.my_recycler_view);
        App.idleUntil("the report", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("24/12/2026\nRahul Sharma\nTotal                : 1\nPending      : 1\nCompleted     : 0\nInactive      : 0\n"
                + "Rejected         : 0\nNew Lead  : 0\nNew Pending : 0\nTotal Call   : 0", row(list, 0));
        assertTrue(row(list, 1).startsWith("24/12/2026\nVikram Singh\nTotal                : 0\n"));
        assertTrue(row(list, 1).endsWith("New Lead  : 1\nNew Pending : 1\nTotal Call   : 0"));

        RecyclerView filtered = report.findViewById(R.id.my_recycler_view_filter);
        filter(report, "Vikram Singh", 2026, 12, 3);
        App.idleUntil("the filtered report", () -> filtered.getAdapter().getItemCount() > 0);
        assertEquals(1, filtered.getAdapter().getItemCount());
        assertTrue(row(filtered, 0), row(filtered, 0).startsWith("3/12/2026\nVikram Singh\nTotal                : 0\n"));
        assertTrue(row(filtered, 0).endsWith("Total Call   : 2"));

        filter(report, "[ Executive ]", 2025, 1, 1);
        assertEquals("No report found", App.nextToast());
        App.idleUntil("the emptied list", () -> filtered.getChildCount() == 0);
        assertEquals(0, filtered.getAdapter().getItemCount());
    }

    @Test
    public void anEmployeeSeesOnlyHisOwnDayCountedByStatusUpdateNewLeadsAndCalls() {
        Daily_work_report report = open(App.home(false, "rahul", "rahul@123"), "Lead", "Report", Daily_work_report.class);
        filter(report, "[ Executive ]", 2026, 11, 11);
        RecyclerView filtered = report.findViewById(R.id.my_recycler_view_filter);
        App.idleUntil("the filtered report", () -> filtered.getAdapter().getItemCount() > 0);
        assertEquals(1, filtered.getAdapter().getItemCount());
        assertEquals("11/11/2026\nRahul Sharma\nTotal                : 1\nPending      : 1\nCompleted     : 1\nInactive      : 0\n"
                + "Rejected         : 0\nNew Lead  : 1\nNew Pending : 1\nTotal Call   : 0", row(filtered, 0));

        filter(report, "[ Executive ]", 2026, 12, 2);
        App.idleUntil("the calls", () -> filtered.getAdapter().getItemCount() > 0 && filtered.getChildCount() > 0);
        assertEquals(1, filtered.getAdapter().getItemCount());
        assertTrue(row(filtered, 0).endsWith("Total Call   : 5"));
    }

    /** Opens the drawer, taps the menu and then the item, and returns the screen it starts. */
    public static <T extends Activity> T open(TabAcivity home, String menu, String item, Class<T> screen) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        tapRow(home.findViewById(R.id.dashboard_recycle_parent), menu);
        tapRow(home.findViewById(R.id.dashboard_recycle_child), item);
        return App.next(home, screen);
    }

    /** Scrolls the list until a row shows this label and taps it with a touch at its centre. */
    public static void tapRow(RecyclerView list, String label) {
        int[] next = {0};
        App.idleUntil("the row " + label, () -> {
            if (find(list, label) != null) {
                return true;
            }
            list.scrollToPosition(next[0]++ % Math.max(1, list.getAdapter().getItemCount()));
            return false;
        });
        View row = find(list, label);
        // a moment after the last tap, or the detector takes it for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View find(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).equals(label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts a list row shows, one a line. */
    public static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        App.idleUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return text(list.getLayoutManager().findViewByPosition(position));
    }

    private static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String part = text(((ViewGroup) view).getChildAt(i));
                if (!part.isEmpty()) {
                    out.append(out.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        return out.toString();
    }

    /** Opens the filter, picks the executive once the list has come and the day, and applies. */
    public static void filter(Activity screen, String executive, int year, int month, int day) {
        App.tap(screen, R.id.filter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner_employee_filter);
        App.idleUntil("the executives", () -> spinner.getCount() > 1);
        pick(spinner, executive);
        pickDate(dialog.findViewById(R.id.startdate), year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static void pick(Spinner spinner, String choice) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(choice)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(choice + " is not offered");
    }

    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
