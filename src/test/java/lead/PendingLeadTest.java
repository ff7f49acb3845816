/*
 * Drives the Today/Pending lead screen under Robolectric against the App test server, which is
 * started before each test. The pending helper logs in as a company or executive user, opens the
 * screen through the Lead drawer and waits for the first page of 20 rows. The tests then page,
 * filter, act on single rows, and act on ticked rows through the more_labels menu. They check both
 * the screen and the server record for each lead id, reading fields such as important, repete,
 * lebels, escalate and tag_emp after each action.
 */
package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingLeadTest {

    @Before
    public void startServer() {
        // Runs before every test, so each login and list load below reaches a server that is
        // already running.
        App.server();
    }

    private static PendingLead pending(boolean company, String user) {
        PendingLead pending = App.open(App.home(company, user, user + "@123"), PendingLead.class, "Lead", "Today/Pending");
        // 20 is the first page size throughout these tests; returning earlier would let row
        // lookups run against a partly filled adapter.
        App.idleUntil("the list", () -> App.list(pending).getAdapter().getItemCount() == 20);
        return pending;
    }

    @Test
    public void todayPendingListsTheUsersPendingLeadsPageByPageAndFilters() {
        PendingLead pending = pending(true, "nivesh");
        RecyclerView list = App.list(pending);
        // The heading reports all 30 pending leads while only 20 are loaded, so it shows the
        // server total, not the adapter size.
        assertEquals("Pending Lead Details: 30", App.heading(pending));
        assertTrue(App.text(App.row(list, 0)).contains("Aarav Patil"));
        // Fetching row 19, the last loaded one, brings it into view, and that loads the next page:
        // 20 + 10 = 30 rows.
        App.row(list, 19);
        App.idleUntil("the next page", () -> list.getAdapter().getItemCount() == 30);
        assertTrue(App.text(App.row(list, 29)).contains("Payal Gupta"));

        // Filter results go to a separate RecyclerView; Rahul Sharma has 24 pending leads, loaded
        // as 20 and then 4 more.
        RecyclerView filtered = App.apply(App.filter(pending, R.id.spinner_employee_filter, "Rahul Sharma"), pending, "Pending Lead Details: 24");
        // Once the filtered list is up, the unfiltered list must no longer be showing.
        assertFalse(list.isShown());
        assertEquals(20, filtered.getAdapter().getItemCount());
        App.row(filtered, 19);
        App.idleUntil("the next filtered page", () -> filtered.getAdapter().getItemCount() == 24);
        assertTrue(App.text(App.row(filtered, 23)).contains("Swati Deshmukh"));

        // a second Apply takes the first filter's rows off the screen while the server holds its reply
        Dialog again = App.filter(pending, R.id.spinner_employee_filter, "Vikram Singh");
        // Zero rows while the reply is held shows that the old filtered rows are cleared before
        // the new reply, not only replaced when it arrives.
        assertEquals(0, App.rowsWhileTheReplyIsHeld(again, filtered));
    }

    @Test
    public void rowActionsCallToggleLabelAndDeleteAfterAsking() {
        PendingLead pending = pending(true, "nivesh");
        View row = App.row(App.list(pending), 0);
        // the company's rights: delete shown, the whole row opens the lead in place of the view icon
        assertTrue(row.findViewById(R.id.l_delete).isShown());
        assertFalse(row.findViewById(R.id.l_view).isShown());

        row.findViewById(R.id.call).performClick();
        Intent call = shadowOf(pending).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call icon starts ACTION_CALL with the lead's number; the intent is read from the
        // shadow activity, so nothing is dialled.
        assertEquals("tel:9822000000", call.getDataString());

        row.findViewById(R.id.l_imp).performClick();
        // The important toggle reaches the server asynchronously, so the test polls lead 101's
        // record instead of asserting at once.
        App.idleUntil("important", () -> App.get("101", "important").equals("Yes"));
        // The first tap on the grey repeat icon sets repeat ON, with a toast; the server field is
        // spelled repete.
        assertEquals("Lead updated", App.toast(() -> row.findViewById(R.id.repeat_grey).performClick()));
        assertEquals("ON", App.get("101", "repete"));
        // A second tap on the same icon sets it OFF, so the icon works as a toggle.
        row.findViewById(R.id.repeat_grey).performClick();
        App.idleUntil("repeat off", () -> App.get("101", "repete").equals("OFF"));

        row.findViewById(R.id.l_label).performClick();
        // Picking a label in the spinner applies it at once, with no confirm button.
        assertEquals("Lead updated", App.toast(() -> App.pick(App.dialog().findViewById(R.id.spinner_label_update), "Investor")));
        assertEquals("Investor", App.get("101", "lebels"));
        // The row's label text is refreshed in place, without reloading the list.
        assertEquals("Investor", ((TextView) row.findViewById(R.id.labels)).getText().toString());

        row.findViewById(R.id.l_delete).performClick();
        Dialog ask = App.dialog();
        assertTrue(App.text(ask.getWindow().getDecorView()).contains("Are you sure you want to delete lead : Aarav Patil"));
        // Cancelling leaves the lead on the server, checked through its name.
        App.button(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Aarav Patil", App.get("101", "name"));
        row.findViewById(R.id.l_delete).performClick();
        assertEquals("Lead deleted", App.toast(() -> App.button(App.dialog(), DialogInterface.BUTTON_POSITIVE)));
        // After the delete is confirmed, lead 101 is gone from the server and the next lead, Priya
        // Joshi, moves up to row 0.
        assertNull(App.last("leads", "id", "101"));
        assertTrue(App.text(App.row(App.list(pending), 0)).contains("Priya Joshi"));
    }

    @Test
    public void deleteInTheFilteredListDropsTheRowThatShowsAndKeepsNoTickTwice() {
        PendingLead pending = pending(true, "nivesh");
        RecyclerView filtered = App.apply(App.filter(pending, R.id.spinner_employee_filter, "Rahul Sharma"), pending, "Pending Lead Details: 24");
        String second = App.text(App.row(filtered, 1));
        // The second row is ticked before the first is deleted, so the tick has to follow its lead
        // when it moves up to index 0.
        App.tick(filtered, 1);
        App.row(filtered, 0).findViewById(R.id.l_delete).performClick();
        assertEquals("Lead deleted", App.toast(() -> App.button(App.dialog(), DialogInterface.BUTTON_POSITIVE)));
        App.settle();
        // Row 0 must now show and dial the lead that used to be second.
        App.showsAndDials(pending, filtered, 0, second);
        // The filtered list held 20 loaded rows; dropping the deleted one leaves 19 without
        // fetching another page.
        assertEquals(19, filtered.getLayoutManager().getItemCount());

        // the ticked lead moved up a row; taken back, it is not escalated with the one ticked next
        App.tick(filtered, 0);
        App.tick(filtered, 1);
        assertEquals("Lead escalated", App.toast(() -> App.menu(pending, R.id.more_labels, "Escalate")));
        // Escalating reloads the unfiltered list, whose heading falls from 30 to 29 after the
        // delete.
        App.idleUntil("the reloaded list", () -> App.heading(pending).equals("Pending Lead Details: 29"));
        // the first row, bound before to the deleted lead with no email, shows the email of the lead now there
        assertTrue(App.text(App.row(App.list(pending), 0)).contains("Priya Joshi\n9822000137\npriya@mail.example"));
        // Both fields are joined into one string so a failure shows both values: 103 escalated,
        // 102 left blank.
        assertEquals("Pending|", App.get("103", "escalate") + "|" + App.get("102", "escalate"));
    }

    @Test
    public void reminderTemplateAndShareGoToTheTickedLeads() {
        // An executive login, so rows have no delete icon.
        PendingLead pending = pending(false, "rahul");
        assertFalse(App.row(App.list(pending), 0).findViewById(R.id.l_delete).isShown());
        // Rows 0 and 2 are ticked; the checks below identify them as leads 101 and 103.
        App.tick(App.list(pending), 0);
        App.tick(App.list(pending), 2);

        App.menu(pending, R.id.more_labels, "Set Reminder");
        Dialog reminder = App.dialog();
        ((EditText) reminder.findViewById(R.id.edittext_reminder)).setText("Call about the loan");
        // The month argument is zero-based, so 2027, 0, 15 at 10:30 is stored as 15/1/2027 10:30.
        App.pickDateTime(pending, reminder.findViewById(R.id.edittext_reminder_date), 2027, 0, 15, 10, 30);
        assertEquals("Reminder set", App.toast(() -> App.button(reminder, DialogInterface.BUTTON_POSITIVE)));
        for (String id : new String[]{"101", "103"}) {
            assertEquals("15/1/2027 10:30", App.get(id, "reminder_date"));
            assertEquals("Call about the loan", App.get(id, "reminder_remark"));
        }

        App.menu(pending, R.id.more_labels, "Send SMS/Mail");
        Dialog sms = App.dialog();
        App.pick(sms.findViewById(R.id.spinner_mail), "Dear customer, please find the project brochure attached.");
        assertEquals("SMS/Mail sent", App.toast(() -> App.button(sms, DialogInterface.BUTTON_POSITIVE)));
        // Lead 103's remarks hold exactly one entry, prefixed with the sender's name.
        assertEquals(Arrays.asList("Rahul Sharma: Mail sent: Dear customer, please find the project brochure attached."), App.remarks("103"));

        App.menu(pending, R.id.more_labels, "Share");
        Dialog share = App.dialog();
        RecyclerView executives = share.findViewById(R.id.my_recycler_view_executive);
        // The executives load after the dialog opens; three are expected.
        App.idleUntil("the executives", () -> executives.getAdapter() != null && executives.getAdapter().getItemCount() == 3);
        App.tick(executives, 1);
        assertEquals("Lead shared", App.toast(() -> App.button(share, DialogInterface.BUTTON_POSITIVE)));
        assertEquals("Anita Verma", App.get("103", "tag_emp"));
        // Lead 102 was never ticked, so its tag_emp stays empty.
        assertEquals("", App.get("102", "tag_emp"));
    }

    @Test
    public void labelAndEscalateAfterAFilterReloadTheListAndSendOnlyTheNewTicks() {
        PendingLead pending = pending(false, "rahul");
        // This tick is made in the unfiltered list before filtering and must not go out with the
        // later label.
        App.tick(App.list(pending), 0);
        // Source Facebook narrows the executive's leads to 6.
        RecyclerView filtered = App.apply(App.filter(pending, R.id.spinner_source_filter, "Facebook"), pending, "Pending Lead Details: 6");
        App.tick(filtered, 0);
        App.menu(pending, R.id.more_labels, "Set Label");
        assertEquals("Label set", App.toast(() -> App.pick(App.dialog().findViewById(R.id.spinner_label_update), "Investor")));
        // Only 102, ticked in the filtered list, gets the label; 101, ticked before the filter,
        // keeps VIP.
        assertEquals("Investor", App.get("102", "lebels"));
        assertEquals("VIP", App.get("101", "lebels"));

        // Setting the label reloads and shows the unfiltered list of the executive's 24 leads.
        App.idleUntil("the reloaded list", () -> App.heading(pending).equals("Pending Lead Details: 24"));
        assertTrue(App.list(pending).isShown());
        App.tick(App.list(pending), 2);
        // Escalate then sends only 103, the tick made after the reload.
        assertEquals("Lead escalated", App.toast(() -> App.menu(pending, R.id.more_labels, "Escalate")));
        assertEquals("Pending", App.get("103", "escalate"));
        assertEquals("", App.get("102", "escalate"));
    }
}
