/*
 * Tests the lead daily work report screen under Robolectric, using the server that App.server
 * provides before each test. Each test logs in through App.home, opens the report from the drawer
 * labels, and waits with App.idleUntil until the list fills. It then compares row text, which lays
 * out the date, the executive and one count per line. The filter helper sets the executive and the
 * day in the filter dialog and leaves the Apply to the caller. The filtered rows appear in a
 * separate RecyclerView, not in the main list.
 */
package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    @Before
    public void startServer() {
        // Runs before each test; the returned server is not kept because these tests only read
        // what the screens show.
        App.server();
    }

    @Test
    public void reportListsTheWorkAndTheFilterNarrowsItToNothingOnAnIdleDay() {
        // The true argument logs in with the company account, and the labels Lead then Report are
        // followed in the drawer to reach Daily_work_report.
        Daily_work_report report = App.open(App.home(true, "nivesh", "nivesh@123"), Daily_work_report.class, "Lead", "Report");
        RecyclerView list = report.findViewById(R.id.my_recycler_view);
        // The adapter fills only after the server replies, so the assertions wait for at least one
        // row instead of reading the list at once.
        App.idleUntil("the report", () -> list.getAdapter().getItemCount() > 0);
        // Each row joins the date, the executive and eight counts with newlines; the padding
        // inside each label is part of the expected text, so any change to the row layout breaks
        // this equality.
        assertEquals("24/12/2026\nRahul Sharma\nTotal                : 1\nPending      : 1\nCompleted     : 0\nInactive      : 0\n"
                + "Rejected         : 0\nNew Lead  : 0\nNew Pending : 0\nTotal Call   : 0", App.text(App.row(list, 0)));
        // Only the head and tail of the second row are checked, which leaves its middle counts
        // free.
        assertTrue(App.text(App.row(list, 1)).startsWith("24/12/2026\nVikram Singh\nTotal                : 0\n"));
        assertTrue(App.text(App.row(list, 1)).endsWith("New Lead  : 1\nNew Pending : 1\nTotal Call   : 0"));

        RecyclerView filtered = report.findViewById(R.id.my_recycler_view_filter);
        // Month 11 is December because months count from 0, so this asks for 3 December 2026,
        // which the filtered row shows as 3/12/2026.
        App.button(filter(report, "Vikram Singh", 2026, 11, 3), DialogInterface.BUTTON_POSITIVE);
        App.idleUntil("the filtered report", () -> filtered.getAdapter().getItemCount() > 0);
        assertEquals(1, filtered.getAdapter().getItemCount());
        assertTrue(App.text(App.row(filtered, 0)), App.text(App.row(filtered, 0)).startsWith("3/12/2026\nVikram Singh\nTotal                : 0\n"));
        assertTrue(App.text(App.row(filtered, 0)).endsWith("Total Call   : 2"));

        // a second Apply takes the first filter's row off the screen while the server holds its reply
        AlertDialog again = filter(report, "[ Executive ]", 2025, 0, 1);
        // The dialog arrives here unapplied, because the filter helper never presses Apply, so the
        // Apply happens inside rowsWhileTheReplyIsHeld.
        assertEquals(0, App.rowsWhileTheReplyIsHeld(again, filtered));
        // The executive placeholder with 1 January 2025 (month 0) yields no rows, and the screen
        // reports this with a toast instead of a row.
        assertEquals("No report found", App.nextToast());
        // Waits for the shown child views to go as well, then confirms that the adapter is empty
        // too.
        App.idleUntil("the emptied list", () -> filtered.getChildCount() == 0);
        assertEquals(0, filtered.getAdapter().getItemCount());
    }

    @Test
    public void anEmployeeSeesOnlyHisOwnDayCountedByStatusUpdateNewLeadsAndCalls() {
        // The false argument logs in with an employee account, whose report holds only that
        // employee's own day.
        Daily_work_report report = App.open(App.home(false, "rahul", "rahul@123"), Daily_work_report.class, "Lead", "Report");
        // Month 10 is November, so this is 11 November 2026, shown as 11/11/2026.
        App.button(filter(report, "[ Executive ]", 2026, 10, 11), DialogInterface.BUTTON_POSITIVE);
        RecyclerView filtered = report.findViewById(R.id.my_recycler_view_filter);
        App.idleUntil("the filtered report", () -> filtered.getAdapter().getItemCount() > 0);
        assertEquals(1, filtered.getAdapter().getItemCount());
        assertEquals("11/11/2026\nRahul Sharma\nTotal                : 1\nPending      : 1\nCompleted     : 1\nInactive      : 0\n"
                + "Rejected         : 0\nNew Lead  : 1\nNew Pending : 1\nTotal Call   : 0", App.text(App.row(filtered, 0)));

        // Month 11 with day 2 is 2 December 2026, a day whose row ends with five calls.
        App.button(filter(report, "[ Executive ]", 2026, 11, 2), DialogInterface.BUTTON_POSITIVE);
        // Both the adapter count and the laid-out children are awaited before App.row reads the
        // row text.
        App.idleUntil("the calls", () -> filtered.getAdapter().getItemCount() > 0 && filtered.getChildCount() > 0);
        assertEquals(1, filtered.getAdapter().getItemCount());
        assertTrue(App.text(App.row(filtered, 0)).endsWith("Total Call   : 5"));
    }

    /** Opens the filter and picks the executive once the list has come and the day (month from 0); the caller applies it. */
    private static AlertDialog filter(Activity screen, String executive, int year, int month, int day) {
        // App.filter opens the screen's filter dialog and picks the executive in the employee
        // spinner.
        AlertDialog filter = App.filter(screen, R.id.spinner_employee_filter, executive);
        // The month goes to pickDate unchanged, so callers pass 0 for January.
        App.pickDate(filter.findViewById(R.id.startdate), year, month, day);
        return filter;
    }
}
