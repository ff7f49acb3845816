/*
 * Tests the NewLead list and the NewLeadInfo screen it opens. It covers paging, filtering,
 * transfer and delete, and the submit that moves a new lead out of the list. Small helpers wrap
 * the repeated steps: logging in and waiting for a page, reading names from the adapter, scrolling
 * to load the next page, applying the filter dialog, and ticking rows for a transfer. The main
 * list and the filtered list are two RecyclerViews on the same screen, so the helpers take a
 * recycler id and a test can work on either. Server state is read with App.get and App.last, and
 * server.requests shows when a step sent no request.
 */
package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.LeadAdapter;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.Screen;

import com.google.gson.JsonObject;

import crmserver.CrmServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pojo.new_lead.Leadinfo;

@RunWith(RobolectricTestRunner.class)
public class NewLeadTest {

    /**
     * Kept for server.requests and for direct edits of tables.
     */
    private CrmServer server;

    @Before
    public void startServer() {
        server = App.server();
    }

    /** Logs in, opens the drawer and follows the labels to NewLead; waits for its first page. */
    private static NewLead open(boolean company, String user, String pass, String... labels) {
        // The labels are drawer entries followed in order, such as Lead then New Lead.
        NewLead list = App.open(App.home(company, user, pass), NewLead.class, labels);
        App.idleUntil("the first page", () -> rows(list, R.id.my_recycler_view).size() > 0);
        App.settle();
        return list;
    }

    private static List<Leadinfo> rows(Activity list, int recycler) {
        // Reads the adapter's backing list rather than the shown views, so it also counts rows
        // that are not laid out, such as the 22 reached after paging.
        return ((LeadAdapter) ((RecyclerView) list.findViewById(recycler)).getAdapter()).getLeadDetailPojoist();
    }

    private static String names(Activity list, int recycler) {
        List<String> names = new ArrayList<>();
        for (Leadinfo lead : rows(list, recycler)) {
            names.add(lead.getName());
        }
        // Names are joined with commas and no spaces, so the expected strings must use the same
        // form.
        return String.join(",", names);
    }

    /** The shown row at this position. */
    private static View row(Activity list, int recycler, int position) {
        // App.row gives the laid-out view at a position, which the visibility and click checks
        // need.
        return App.row(list.findViewById(recycler), position);
    }

    /** Scrolls the list to its last row, which asks for the next page, and waits for that page. */
    private static void scrollToEnd(Activity list, int recycler, int expected) {
        RecyclerView view = list.findViewById(recycler);
        // Scrolling to the last index, count minus one, is what asks for the next page.
        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        App.settle();
        // Waits for both progress bars to hide, because paging can run in either the main list or
        // the filtered list.
        App.idleUntil("the next page", () -> !list.findViewById(R.id.item_progress_bar).isShown()
                && !list.findViewById(R.id.item_progress_bar_filter).isShown());
        App.settle();
        // For example, 22 new leads with 20 on the first page reach 22 after one scroll.
        assertEquals(expected, rows(list, recycler).size());
    }

    /** The filter dialog: the given spinners set to the given items, then Apply. */
    private static void filter(NewLead list, Object... choices) {
        App.button(filterDialog(list, choices), DialogInterface.BUTTON_POSITIVE);
        // The filtered list's progress bar hides once the filtered reply has been applied.
        App.idleUntil("the filtered list", () -> !list.findViewById(R.id.item_progress_bar_filter).isShown());
        App.settle();
    }

    /** The filter dialog with the given spinners set, once its pick lists have come. */
    private static AlertDialog filterDialog(NewLead list, Object... choices) {
        // The choices alternate a spinner id and an item text, for example company_spinner then
        // City Homes Portal; with no choices, Apply runs with the dialog's defaults.
        AlertDialog filter = App.filter(list, choices);
        // The company and city spinners load from the server, and more than one entry means their
        // lists have arrived.
        App.idleUntil("the pick lists", () -> ((Spinner) filter.findViewById(R.id.company_spinner)).getCount() > 1
                && ((Spinner) filter.findViewById(R.id.spinner_city_filter)).getCount() > 1);
        return filter;
    }

    /** Ticks the rows, then Transfers (the actions popup) to the executive. */
    private static void transfer(NewLead list, int recycler, String executive, int... positions) {
        for (int position : positions) {
            App.tick(list.findViewById(recycler), position);
        }
        assertEquals(0, App.menu(list, R.id.more_labels, "Transfers"));
        AlertDialog transfer = App.dialog();
        // Picking the executive sends the transfer, and the dialog then closes without a button
        // press.
        App.pick(transfer.findViewById(R.id.spinner_transfer), executive);
        App.idleUntil("the transfer", () -> !transfer.isShowing());
    }

    // ---- the jobs ----

    @Test
    public void newLeadListPagesHidesMovedViewAndCalls() {
        // The false argument logs in with rahul's employee account.
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        // There are 22 new leads, of which the first page loads 20.
        assertEquals("New Lead Details: 22", App.heading(list));
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Sneha Deshmukh,Manoj Patil,"));
        assertEquals(20, rows(list, R.id.my_recycler_view).size());
        View first = row(list, R.id.my_recycler_view, 0);
        assertTrue(first.findViewById(R.id.verified).isShown());
        // Delete is hidden for this employee login, while the company login uses it in the delete
        // tests.
        assertFalse(first.findViewById(R.id.l_delete).isShown());
        assertTrue(first.findViewById(R.id.l_view).isShown());
        first.findViewById(R.id.ll_excutive_view).performClick();
        AlertDialog transferredTo = App.dialog();
        // The executive dialog lists the lead's executive with a check mark and a trailing
        // newline.
        assertEquals("✓ Rahul Sharma\n", ((TextView) transferredTo.findViewById(R.id.text_executive)).getText().toString());
        transferredTo.dismiss();

        scrollToEnd(list, R.id.my_recycler_view, 22);
        assertTrue(names(list, R.id.my_recycler_view).endsWith("Vivek Rao,Swati Deshmukh,Farhan Patil"));
        View last = row(list, R.id.my_recycler_view, 21);
        // The last row, Farhan Patil, has no view button but does show its email.
        assertFalse(last.findViewById(R.id.l_view).isShown());
        assertEquals("farhan.n@mail.example", ((TextView) last.findViewById(R.id.email)).getText().toString());
        assertTrue(last.findViewById(R.id.email).isShown());

        row(list, R.id.my_recycler_view, 0).findViewById(R.id.call).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Row 0 is Sneha Deshmukh, whose call button dials her mobile, 9931000000.
        assertEquals("tel:9931000000", call.getDataString());
    }

    @Test
    public void newPendingPagesFromAllNewLeadAlsoAfterAFilter() {
        // The company login reaches New Pending through Total Lead.
        NewLead list = open(true, "nivesh", "nivesh@123", "Lead", "Total Lead", "New Pending");
        assertEquals("New Pending Lead: 24", App.heading(list));
        scrollToEnd(list, R.id.my_recycler_view, 24);
        assertTrue(names(list, R.id.my_recycler_view).endsWith("Vivek Rao,Omkar Nair,Karan Shah,Deepa Joshi,Nikhil Gupta"));

        // An Apply with no spinner changed still switches to the filtered list, which then pages
        // on its own from 20 rows to 24.
        filter(list);
        assertTrue(list.findViewById(R.id.my_recycler_view_filter).isShown());
        assertEquals(20, rows(list, R.id.my_recycler_view_filter).size());
        scrollToEnd(list, R.id.my_recycler_view_filter, 24);
        assertTrue(names(list, R.id.my_recycler_view_filter).endsWith("Vivek Rao,Omkar Nair,Karan Shah,Deepa Joshi,Nikhil Gupta"));
    }

    @Test
    public void filterNarrowsByCompanyTypeAndStatus() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        filter(list, R.id.company_spinner, "City Homes Portal", R.id.spinner_all, "Verified");
        // After filtering, the main list is hidden and only the filtered list shows.
        assertFalse(list.findViewById(R.id.my_recycler_view).isShown());
        assertEquals("Yash Shah,Ajay Rao,Chetan Gupta,Farhan Patil", names(list, R.id.my_recycler_view_filter));
        // The heading follows the filtered count, which is 4.
        assertEquals("New Lead Details: 4", App.heading(list));

        // a second Apply takes the first filter's rows off the screen while the server holds its reply
        AlertDialog again = filterDialog(list, R.id.spinner_filter_status, "Moved", R.id.coming_source_spinner, "Website");
        // The second dialog is passed unapplied, so rowsWhileTheReplyIsHeld performs its Apply.
        assertEquals(0, App.rowsWhileTheReplyIsHeld(again, list.findViewById(R.id.my_recycler_view_filter)));
        // Moved status with the Website source leaves one lead.
        App.idleUntil("the second filter", () -> rows(list, R.id.my_recycler_view_filter).size() == 1);
        assertEquals("Swati Deshmukh", names(list, R.id.my_recycler_view_filter));
    }

    @Test
    public void transferMovesOnlyTheTickedLeadsAndShowsTheListAgain() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        filter(list, R.id.company_spinner, "City Homes Portal");
        assertTrue(names(list, R.id.my_recycler_view_filter).startsWith("Manoj Patil,Yash Shah,Payal Gupta,"));

        // Ticks filtered rows 0 and 1; after this, 144 and 146 belong to Vikram Singh (emp_id 9),
        // while 148 stays with Rahul Sharma (7).
        transfer(list, R.id.my_recycler_view_filter, "Vikram Singh", 0, 1);
        assertTrue(ShadowToast.showedToast("2 lead(s) transferred to Vikram Singh"));
        assertEquals("9|Vikram Singh", App.get("144", "emp_id", "transfer_to"));
        assertEquals("9|Vikram Singh", App.get("146", "emp_id", "transfer_to"));
        assertEquals("7|Rahul Sharma", App.get("148", "emp_id", "transfer_to"));
        assertFalse(App.get("144", "transfer_date").isEmpty());
        // After the transfer the screen returns to the main list, which reloads to 20 rows.
        App.idleUntil("the list again", () -> rows(list, R.id.my_recycler_view).size() == 20);
        App.settle();
        assertTrue(list.findViewById(R.id.my_recycler_view).isShown());
        // The heading now reads 20, since the two transferred leads left rahul's list.
        assertEquals("New Lead Details: 20", App.heading(list));
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Sneha Deshmukh,Anjali Nair,"));

        // Main row 1 is now Anjali Nair, lead 145, after the reload.
        transfer(list, R.id.my_recycler_view, "Anita Verma", 1);
        assertEquals("8|Anita Verma", App.get("145", "emp_id", "transfer_to"));
        // The earlier transfer of lead 144 is left as it was.
        assertEquals("9|Vikram Singh", App.get("144", "emp_id", "transfer_to"));
        assertTrue(ShadowToast.showedToast("1 lead(s) transferred to Anita Verma"));
    }

    @Test
    public void deleteAsksFirstAndRemovesTheLead() {
        NewLead list = open(true, "nivesh", "nivesh@123", "Lead", "New Lead");
        // Records the request count so the check after Cancel can prove that no request was sent.
        int requests = server.requests;
        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_delete).performClick();
        AlertDialog ask = App.dialog();
        assertEquals("Are you sure you want to delete lead : Sneha Deshmukh", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        App.button(ask, DialogInterface.BUTTON_NEGATIVE);
        // A condition that is true at once only lets queued work run before the count is compared.
        App.idleUntil("no request", () -> true);
        assertEquals(requests, server.requests);

        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_delete).performClick();
        App.button(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Lead deleted", App.nextToast());
        // Row 0, Sneha Deshmukh, was lead 143, which is now gone from the leads table.
        assertNull(App.last("leads", "id", "143"));
        // The row also leaves the adapter, 20 down to 19, so Manoj Patil comes first.
        assertEquals(19, rows(list, R.id.my_recycler_view).size());
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Manoj Patil,"));
    }

    @Test
    public void aTransferMovesOnlyTheTicksOnScreenAfterAScrollOrAFilter() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        RecyclerView main = list.findViewById(R.id.my_recycler_view);
        // Row 1 (lead 144) is ticked, the list is walked to rows 12, 19 and back to 0, and row 1
        // is ticked again, which clears it, so only row 2 (lead 145) is transferred.
        App.tick(main, 1);
        App.row(main, 12);
        App.row(main, 19);
        App.row(main, 0);
        App.tick(main, 1);
        transfer(list, R.id.my_recycler_view, "Vikram Singh", 2);
        assertTrue(ShadowToast.showedToast("1 lead(s) transferred to Vikram Singh"));
        assertEquals("9|Vikram Singh", App.get("145", "emp_id", "transfer_to"));
        assertEquals("7", App.get("144", "emp_id"));

        App.idleUntil("the list again", () -> rows(list, R.id.my_recycler_view).size() == 20);
        App.settle();
        // Lead 143 is ticked in the main list before filtering, and the check below shows that the
        // transfer from the filtered list leaves it with emp_id 7.
        App.tick(main, 0);
        filter(list, R.id.spinner_city_filter, "Nagpur");
        // Row 0 of the Nagpur filter is lead 146, which goes to Anita Verma.
        transfer(list, R.id.my_recycler_view_filter, "Anita Verma", 0);
        assertEquals("8|Anita Verma", App.get("146", "emp_id", "transfer_to"));
        assertEquals("7", App.get("143", "emp_id"));
        App.idleUntil("the list again", () -> rows(list, R.id.my_recycler_view).size() == 20);
    }

    @Test
    public void deleteInTheFilteredListDropsTheRowThatShows() {
        NewLead list = open(true, "nivesh", "nivesh@123", "Lead", "New Lead");
        filter(list, R.id.company_spinner, "City Homes Portal");
        RecyclerView filtered = list.findViewById(R.id.my_recycler_view_filter);
        // Keeps the second row's text in order to check that it moves up to position 0 after the
        // delete.
        String second = App.text(row(list, R.id.my_recycler_view_filter, 1));
        row(list, R.id.my_recycler_view_filter, 0).findViewById(R.id.l_delete).performClick();
        App.button(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Lead deleted", App.nextToast());
        App.settle();
        // App.showsAndDials is given position 0 and the saved text of the former second row.
        App.showsAndDials(list, filtered, 0, second);
        // The adapter's list and the layout manager must agree on the row count after the removal.
        assertEquals(rows(list, R.id.my_recycler_view_filter).size(), filtered.getLayoutManager().getItemCount());
    }

    @Test
    public void rowOpensTheLeadWhichMovesToTheWorkedLeads() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_view).performClick();
        NewLeadInfo info = App.next(list, NewLeadInfo.class);
        // The screen is used only once the background shows and all six pick spinners have
        // entries; spinner_employee is null-checked first because the field may not be assigned
        // yet.
        App.idleUntil("the lead", () -> info.findViewById(R.id.ll_background).isShown() && info.spinner_employee != null
                && info.spinner_employee.getCount() > 0 && info.spinner_city.getCount() > 0 && info.spinner_project.getCount() > 0
                && info.spinner_source.getCount() > 0 && info.spinner_feed.getCount() > 0 && info.spinner_leadstatus.getCount() > 0);
        String shown = Screen.text(info);
        assertTrue(shown, shown.contains("Prime Realty Partners\nLooking for a 2 BHK near the highway.\nS\nSneha Deshmukh\n143\n"
                + "Executive : Rahul Sharma\nLead Date : 1/1/2026 10:00\n9931000000\n"));
        assertEquals("Rahul Sharma", info.spinner_employee.getSelectedItem());
        assertEquals("Pune", info.spinner_city.getSelectedItem());

        int requests = server.requests;
        // A submit without a rating is refused on the screen, with a toast and no request.
        info.buttonsubmit.performClick();
        assertEquals("Please Select Rating.", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);

        App.pick(info.spinner_employee, "Anita Verma");
        App.pick(info.spinner_project, "Green Valley");
        App.pick(info.spinner_source, "Website");
        App.pick(info.spinner_feed, "Interested");
        App.pick(info.spinner_leadstatus, "Follow Up");
        App.pick(info.spinner_rating, "Hot-70-100%");
        App.pick(info.spinner_important, "Yes");
        App.pick(info.spinner_admin_status, "Closed");
        // Month 0 gives 5 January 2027 at 11:30, which is stored as nxt_call_date 5/1/2027 11:30.
        App.pickDateTime(info, info.findViewById(R.id.edittext_followup), 2027, 0, 5, 11, 30);
        App.type(info, R.id.edittext_remark, "Called, will visit");
        info.buttonsubmit.performClick();
        // The move removes id 143 and writes a lead record that is found again by its mobile.
        App.idleUntil("the move and the removal", () -> info.isFinishing() && App.last("leads", "id", "143") == null);
        JsonObject moved = App.last("leads", "mobile", "9931000000");
        // Anita Verma becomes emp_id 8, Closed becomes Approved, and Hot-70-100% becomes Hot.
        assertEquals("lead|8|Green Valley|Website|Interested|Pune|Follow Up|5/1/2027 11:30|Approved|Hot|Yes|OFF",
                App.get(moved, "stage", "emp_id", "project", "source", "feedback", "location", "status", "nxt_call_date", "lead_status",
                        "rating", "important", "repete"));
        // The remark is stored under the moved lead's id, together with its author.
        assertEquals("Rahul Sharma|Called, will visit", App.get(App.last("remarks", "lid", App.get(moved, "id")), "admin", "remarks"));
        // The opened row leaves the list, which goes from 20 down to 19.
        App.idleUntil("the row removed", () -> rows(list, R.id.my_recycler_view).size() == 19);
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Manoj Patil,"));
    }

    @Test
    public void aLeadWhoseListsDidNotLoadAsksForAnExecutiveOrSendsThemEmpty() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        // Deletes the feedback and statuses rows with cid 211, so both lists load empty for the
        // lead.
        for (String table : new String[]{"feedback", "statuses"}) {
            while (App.last(table, "cid", "211") != null) {
                server.table(table).remove(App.last(table, "cid", "211"));
            }
        }
        JsonObject rahul = App.last("accounts", "username", "rahul");
        // With rahul's account gone, the executive spinner has nothing to select, so the submit is
        // refused.
        server.table("accounts").remove(rahul);
        NewLeadInfo info = submit(list);
        assertEquals("Please Select Executive.", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the screen open.
        assertFalse(info.isFinishing());

        // Restoring the account brings back the executive list, while feedback and status stay
        // empty.
        server.table("accounts").add(rahul);
        info = submit(list);
        App.idleUntil("the move", info::isFinishing);
        // emp_id 7 is rahul, and feedback and status are stored as empty strings between the bars.
        assertEquals("7|Green Valley|||Hot", App.get(App.last("leads", "mobile", "9931000000"), "emp_id", "project", "feedback", "status", "rating"));
    }

    /** Opens the first lead, waits for its lists to answer, rates it, remarks and submits. */
    private static NewLeadInfo submit(NewLead list) {
        // Counts the toasts shown so far so that the wait can tell which toasts belong to this
        // lead.
        int toasts = ShadowToast.shownToastCount();
        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_view).performClick();
        NewLeadInfo info = App.next(list, NewLeadInfo.class);
        // the lead's own toast comes first
        App.idleUntil("the lists", () -> info.spinner_city != null && App.answered(toasts + 1, info.spinner_employee, info.spinner_project,
                info.spinner_source, info.spinner_city, info.spinner_feed, info.spinner_leadstatus));
        // Only project and rating are chosen, and the other spinners keep what they loaded.
        App.pick(info.spinner_project, "Green Valley");
        App.pick(info.spinner_rating, "Hot-70-100%");
        App.type(info, R.id.edittext_remark, "Called");
        // Returns without waiting, so each caller checks its own outcome.
        info.buttonsubmit.performClick();
        return info;
    }
}
