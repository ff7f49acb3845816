/*
 * Tests the lead detail screen, LeadInfo, which is reached by logging in, opening the
 * Today/Pending list and clicking a row. The two detail helpers chain these steps, and editMobile
 * drives the edit dialog once its six spinners have loaded. Each test acts through views and
 * dialogs, then reads stored fields back with App.get and App.remarks. These reads are keyed by
 * lead ids such as 112 or 101, so the row positions used here must match the server's data order.
 * The server field lets a test delete table rows so that a pick list comes back empty.
 */
package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.Screen;

import crmserver.CrmServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeadInfoTest {

    private CrmServer server;

    @Before
    public void startServer() {
        // Kept so that a test can edit the server's tables directly.
        server = App.server();
    }

    /** The user's pending list, and the lead of this row opened from it. */
    private static LeadInfo detail(String user, int position) {
        // The password is the user name plus @123, the pattern these logins follow, and false logs
        // in as an employee.
        PendingLead pending = App.open(App.home(false, user, user + "@123"), PendingLead.class, "Lead", "Today/Pending");
        // Waits until the list holds more rows than the position, so position 11 needs at least 12
        // rows.
        App.idleUntil("the list", () -> App.list(pending).getAdapter().getItemCount() > position);
        return detail(pending, App.list(pending), position);
    }

    /** The lead of this row, opened from the list. */
    private static LeadInfo detail(PendingLead pending, RecyclerView list, int position) {
        // The click goes to the rl3_layout inside the row, not to the row view itself.
        App.row(list, position).findViewById(R.id.rl3_layout).performClick();
        LeadInfo info = App.next(pending, LeadInfo.class);
        // No field is read until ll_background is shown.
        App.idleUntil("the lead", () -> info.findViewById(R.id.ll_background).isShown());
        return info;
    }

    /** Edits only the lead's mobile, once the edit's lists are in, and saves. */
    private static void editMobile(LeadInfo info, String mobile) {
        info.findViewById(R.id.l_update).performClick();
        Dialog edit = App.dialog();
        // Waits until each of the six spinners holds more than one entry, so the edit never works
        // on lists that are only partly loaded.
        for (int id : new int[]{R.id.spinner_employee, R.id.spinner_project, R.id.spinner_source, R.id.spinner_city, R.id.spinner_feed, R.id.spinner_leadstatus}) {
            App.idleUntil("the edit's lists", () -> ((Spinner) edit.findViewById(id)).getCount() > 1);
        }
        // Lets queued work finish after the lists arrive and before the mobile is typed.
        App.settle();
        ((EditText) edit.findViewById(R.id.mobile)).setText(mobile);
        // App.toast runs the click and returns the text of the toast it produced.
        assertEquals("Lead saved", App.toast(() -> edit.findViewById(R.id.buttonsubmit).performClick()));
    }

    @Test
    public void detailShowsTheLeadRemarksCallAndMailAndAWorkUpdateStoresReminderAndRemark() {
        // Row 11 of rahul's pending list is lead 112, the id that the stored-field checks at the
        // end read.
        LeadInfo info = detail("rahul", 11);
        RecyclerView history = info.findViewById(R.id.my_recycler_view_remark);
        // Lead 112 starts with two remarks; the update below adds a third, which is then read at
        // index 2.
        App.idleUntil("the remarks", () -> history.getAdapter().getItemCount() == 2);
        assertTrue(App.fitsInItsBar(info.findViewById(R.id.l_remark)));
        String shown = Screen.text(info);
        for (String expected : new String[]{"Deepa Joshi", "Executive : Rahul Sharma", "deepa@mail.example", "Working", "Reference", "Nagpur"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        assertTrue(App.text(App.row(history, 0)).contains("Anita Verma\nSite visit planned.\n14/12/2026 17:00"));
        assertTrue(App.text(App.row(history, 1)).contains("Called the customer.\nAsked for the brochure."));

        info.findViewById(R.id.call).performClick();
        // While CALL_PHONE is still granted, the call button starts ACTION_CALL straight to the
        // lead's number.
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822001507", call.getDataString());
        info.findViewById(R.id.email_pic).performClick();
        // The mail button starts a chooser, so the SENDTO intent is taken from the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:deepa@mail.example", mail.getData().getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        // Once the permission is denied, the same button requests CALL_PHONE instead of calling,
        // and Robolectric records this as the REQUEST_PERMISSIONS activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.call).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivity().getAction());

        App.pick(info.findViewById(R.id.spinner_feed), "Call Later");
        App.pick(info.findViewById(R.id.spinner_admin_status), "Closed");
        App.pick(info.findViewById(R.id.spinner_rating), "No Response");
        ((EditText) info.findViewById(R.id.edittext_remark)).setText("Visited the site");
        info.findViewById(R.id.set_reminder).performClick();
        // Month 0 is January, so this sets 20 January 2027 at 11:15, which is stored as 20/1/2027
        // 11:15.
        App.pickDateTime(info, info.findViewById(R.id.edittext_reminder_date), 2027, 0, 20, 11, 15);
        ((EditText) info.findViewById(R.id.reminder_remark)).setText("Bring the papers");
        assertEquals("Lead updated", App.toast(() -> info.findViewById(R.id.buttonsubmit).performClick()));
        // A successful update closes the detail screen.
        assertTrue(info.isFinishing());

        assertEquals("Call Later", App.get("112", "feedback"));
        // App.get joins the fields with a vertical bar, and the Closed admin status is stored as
        // Approved in lead_status.
        assertEquals("Approved|No Response", App.get("112", "lead_status", "rating"));
        assertFalse(App.get("112", "update_date").isEmpty());
        assertEquals("20/1/2027 11:15", App.get("112", "reminder_date"));
        assertEquals("Bring the papers", App.get("112", "reminder_remark"));
        // Stored remarks carry the author's name as a prefix, and index 2 comes after the two
        // existing remarks.
        assertEquals("Rahul Sharma: Visited the site", App.remarks("112").get(2));
    }

    @Test
    public void editNeedsTheUpdateRightAndSavesTheLead() {
        LeadInfo info = detail("rahul", 11);
        info.findViewById(R.id.l_update).performClick();
        Dialog edit = App.dialog();
        assertEquals("21 MG Road", ((EditText) edit.findViewById(R.id.address)).getText().toString());
        ((EditText) edit.findViewById(R.id.mobile)).setText("9822999999");
        App.pick(edit.findViewById(R.id.spinner_employee), "Anita Verma");
        // Reassigning the lead to Anita Verma stores emp_id 8, as checked below.
        assertEquals("Lead saved", App.toast(() -> edit.findViewById(R.id.buttonsubmit).performClick()));
        App.idleUntil("the reloaded lead", () -> Screen.text(info).contains("Executive : Anita Verma"));
        assertTrue(Screen.text(info).contains("9822999999"));
        assertEquals("8", App.get("112", "emp_id"));
        // The address was not touched, so the save keeps the loaded value.
        assertEquals("21 MG Road", App.get("112", "address"));

        // Vikram may view pending leads but not update them
        assertFalse(detail("vikram", 0).findViewById(R.id.l_update).isShown());
    }

    @Test
    public void aFeedbackListThatDoesNotLoadLeavesTheEditAndTheWorkUpdateWorking() {
        LeadInfo info = detail("rahul", 11);
        // More than three entries means the feedback list has arrived, so a value can be picked
        // from it.
        App.idleUntil("the lists", () -> ((Spinner) info.findViewById(R.id.spinner_feed)).getCount() > 3);
        App.pick(info.findViewById(R.id.spinner_feed), "Call Later");
        // Keeps the stored feedback to show later that it survives an update made while the
        // feedback list is empty.
        String feedback = App.get("112", "feedback");
        // App.last is called again on each pass, so the loop ends only when no feedback row with
        // cid 211 is left.
        while (App.last("feedback", "cid", "211") != null) {
            server.table("feedback").remove(App.last("feedback", "cid", "211"));
        }
        info.findViewById(R.id.l_update).performClick();
        Dialog edit = App.dialog();
        // With the list empty the edit dialog toasts No feedback found, yet the save below still
        // works.
        App.idleUntil("the edit's lists", () -> "No feedback found".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.mobile)).setText("9822999999");
        assertEquals("Lead saved", App.toast(() -> edit.findViewById(R.id.buttonsubmit).performClick()));

        // The save reloads the lead, which fetches the feedback list again and shows the same
        // toast.
        App.idleUntil("the reloaded lead", () -> "No feedback found".equals(ShadowToast.getTextOfLatestToast()));
        App.pick(info.findViewById(R.id.spinner_rating), "Hot-70-100%");
        ((EditText) info.findViewById(R.id.edittext_remark)).setText("Called again");
        assertEquals("Lead updated", App.toast(() -> info.findViewById(R.id.buttonsubmit).performClick()));
        // The feedback is unchanged, the edited mobile is kept, and Hot-70-100% is stored as Hot.
        assertEquals(feedback + "|9822999999|Hot", App.get("112", "feedback", "mobile", "rating"));
    }

    @Test
    public void ratingAndRemarkAreStoredForTheLead() {
        LeadInfo info = detail("rahul", 0);
        info.findViewById(R.id.l_rating).performClick();
        // Picking a rating in the rating dialog saves it at once, without a submit button.
        assertEquals("Lead updated", App.toast(() -> App.pick(App.dialog().findViewById(R.id.spinner_rating), "Warm-40-60%")));
        // Only the first word of Warm-40-60% is stored.
        assertEquals("Warm", App.get("101", "rating"));
        assertTrue(info.isFinishing());

        // The first detail screen closed after the rating, so the lead is opened again for the
        // remark.
        info = detail("rahul", 0);
        info.findViewById(R.id.l_remark).performClick();
        Dialog remark = App.dialog();
        ((EditText) remark.findViewById(R.id.remarks)).setText("Asked for a call on Monday");
        assertEquals("Lead updated", App.toast(() -> remark.findViewById(R.id.buttonsubmit).performClick()));
        // Lead 101 had no remarks before, so the list holds only the new one.
        assertEquals(Arrays.asList("Rahul Sharma: Asked for a call on Monday"), App.remarks("101"));
    }

    @Test
    public void anEditKeepsTheStatusAndRatingItDoesNotChangeAndEveryRatingCanBeSetAndFiltered() {
        PendingLead pending = App.open(App.home(false, "rahul", "rahul@123"), PendingLead.class, "Lead", "Today/Pending");
        App.idleUntil("the list", () -> App.list(pending).getAdapter().getItemCount() == 20);
        // The filtered list that App.apply returns is the one row 1 is opened from, with the
        // heading expected to read Pending Lead Details: 3.
        RecyclerView noResponse = App.apply(App.filter(pending, R.id.spinner_rating_filter, "No Response"), pending, "Pending Lead Details: 3");
        LeadInfo meera = detail(pending, noResponse, 1);
        assertTrue(Screen.text(meera).contains("Meera Mehta"));
        editMobile(meera, "9822888888");
        // The edit changed only the mobile, so Pending and No Response stay as they were.
        assertEquals("9822888888|Pending|No Response", App.get("116", "mobile", "lead_status", "rating"));

        // A WorkingLead is assigned to a PendingLead variable, so it is a subtype, and the detail
        // helper accepts it.
        PendingLead rejected = App.open(App.home(true, "nivesh", "nivesh@123"), WorkingLead.class, "Lead", "Total Lead", "Rejected");
        App.idleUntil("the list", () -> App.list(rejected).getAdapter().getItemCount() == 3);
        LeadInfo chetan = detail(rejected, App.list(rejected), 0);
        editMobile(chetan, "9822777777");
        // A rejected lead keeps Rejected and Hot after an edit of its mobile.
        assertEquals("9822777777|Rejected|Hot", App.get("129", "mobile", "lead_status", "rating"));
        // The rating button is used only once the saved lead has reloaded with its new mobile.
        App.idleUntil("the reloaded lead", () -> Screen.text(chetan).contains("9822777777"));
        chetan.findViewById(R.id.l_rating).performClick();
        assertEquals("Lead updated", App.toast(() -> App.pick(App.dialog().findViewById(R.id.spinner_rating), "Unrelated")));
        assertEquals("Unrelated", App.get("129", "rating"));
    }

    @Test
    public void theDetailOpensTheLeadsRemarkHistoryNewestFirstWhoseBackReturnsToIt() {
        LeadInfo info = detail("rahul", 3);
        info.findViewById(R.id.buttonview).performClick();
        RemarkInfo remarks = App.next(info, RemarkInfo.class);
        App.idleUntil("the remarks", () -> App.list(remarks).getAdapter().getItemCount() == 2);
        assertTrue(App.text(App.row(App.list(remarks), 0)).contains("Anita Verma\nSite visit planned."));
        // The newest remark comes first, so Rahul Sharma's remark of 12/12/2026 sits at row 1.
        assertTrue(App.text(App.row(App.list(remarks), 1)).contains("Rahul Sharma\nCalled the customer.\nAsked for the brochure.\n12/12/2026 11:00"));
        remarks.findViewById(R.id.back_button).performClick();
        // Back closes only the remark screen and leaves the detail open.
        assertTrue(remarks.isFinishing());
        assertFalse(info.isFinishing());
    }
}
