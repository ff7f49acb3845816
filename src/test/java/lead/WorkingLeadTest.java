/*
 * Checks the other lead lists reached from the drawer and from the home tiles: complete, inactive,
 * distribution, source, working, rejected, closed, all and escalated leads. Each test logs in as
 * the company user, then builds a fresh TabAcivity through home() for each list it opens, so each
 * screen starts from the drawer. The shows helper waits for the list heading, which carries the
 * server total, and checks the first row. List screens are PendingLead or its subclasses
 * CompleteLead and WorkingLead, so all of them share the same row and filter helpers.
 */
package lead;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.Screen;
import ayon.app.niveshglobal.TabAcivity;

import fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class WorkingLeadTest {

    @Before
    public void startServer() {
        App.server();
    }

    /** The home screen again, for the user logged in. */
    private static TabAcivity home() {
        // setup creates, starts and resumes the activity; it relies on an earlier App.home call
        // for the logged-in user.
        return Robolectric.buildActivity(TabAcivity.class).setup().get();
    }

    /** Waits for the list's first page and checks its heading and first row. */
    private static RecyclerView shows(PendingLead screen, String heading, String first) {
        // The heading doubles as the wait's label, so a timeout names the list being waited for.
        App.idleUntil(heading, () -> App.heading(screen).equals(heading));
        // The failure message carries the row's text, so a mismatch shows which lead was there
        // instead.
        assertTrue(heading + ": " + App.text(App.row(App.list(screen), 0)), App.text(App.row(App.list(screen), 0)).contains(first));
        return App.list(screen);
    }

    @Test
    public void eachDrawerEntryListsItsKindOfLeadsWithPagesAndFilter() {
        App.home(true, "nivesh", "nivesh@123");
        // Each entry holds the drawer group, the entry, the expected heading with the server
        // total, and the first lead's name.
        String[][] entries = {
                {"Lead", "Complete", "Complete Lead Details: 9", "Priya Joshi"},
                {"Lead", "Inactive", "Inactive Lead Details: 3", "Ajay Rao"},
                {"Lead", "Distribution", "Distribution Lead Details: 4", "Arjun Kulkarni"},
                {"Lead", "Lead Source", "Source Lead Details: 39", "Aarav Patil"},
                {"Total Lead", "Working Lead", "Working Lead Details: 30", "Aarav Patil"},
                {"Total Lead", "Rejected", "Rejected Lead Details: 3", "Chetan Gupta"},
                {"Total Lead", "All Inactive", "Inactive Lead Details: 3", "Ajay Rao"},
                {"Escalate Lead", "Pending", "Escalate Pending Lead Details: 3", "Rohan Kulkarni"},
                {"Escalate Lead", "Complete", "Escalate Complete Lead Details: 1", "Suresh Gupta"},
        };
        for (String[] entry : entries) {
            // Entries of the Lead group sit directly under it; the others sit one level deeper,
            // for example Lead, Total Lead, Rejected.
            String[] path = entry[0].equals("Lead") ? new String[]{"Lead", entry[1]} : new String[]{"Lead", entry[0], entry[1]};
            // Only Lead, Complete opens CompleteLead; Escalate Lead, Complete opens WorkingLead,
            // like every other entry.
            Class<? extends PendingLead> screen = entry[1].equals("Complete") && entry[0].equals("Lead") ? CompleteLead.class : WorkingLead.class;
            shows(App.open(home(), screen, path), entry[2], entry[3]);
        }

        RecyclerView all = shows(App.open(home(), WorkingLead.class, "Lead", "Total Lead", "All Lead"), "All Lead Details: 39", "Aarav Patil");
        App.row(all, 19);
        // All Lead has 39 leads: 20 on the first page, and touching row 19 loads the remaining 19.
        App.idleUntil("the next page", () -> all.getAdapter().getItemCount() == 39);
        assertTrue(App.text(App.row(all, 38)).contains("Payal Gupta"));

        PendingLead closed = App.open(home(), WorkingLead.class, "Lead", "Total Lead", "Closed");
        shows(closed, "Closed Lead Details: 3", "Yash Shah");
        // Of the 3 closed leads, 1 belongs to Vikram Singh.
        RecyclerView filtered = App.apply(App.filter(closed, R.id.spinner_employee_filter, "Vikram Singh"), closed, "Closed Lead Details: 1");
        assertTrue(App.text(App.row(filtered, 0)).contains("Jaya Deshmukh"));
    }

    @Test
    public void completeLeadFiltersByDatesAndExecutive() {
        PendingLead complete = App.open(App.home(true, "nivesh", "nivesh@123"), CompleteLead.class, "Lead", "Complete");
        shows(complete, "Complete Lead Details: 9", "Priya Joshi");
        AlertDialog filter = App.filter(complete, R.id.spinner_employee_filter, "Rahul Sharma");
        // Months are zero-based, so the range runs from 1 March to 30 April 2026.
        App.pickDate(filter.findViewById(R.id.startdate), 2026, 2, 1);
        App.pickDate(filter.findViewById(R.id.enddate), 2026, 3, 30);
        // The executive and the dates together leave 2 of the 9 complete leads.
        RecyclerView filtered = App.apply(filter, complete, "Complete Lead Details: 2");
        assertTrue(App.text(App.row(filtered, 0)).contains("Ajay Rao"));
        assertTrue(App.text(App.row(filtered, 1)).contains("Bhavna Nair"));
    }

    @Test
    public void escalatePendingRowsShowTheMainBodyOtherListsTintThemAndRowsWorkAsInPendingLead() {
        App.home(true, "nivesh", "nivesh@123");
        RecyclerView working = shows(App.open(home(), WorkingLead.class, "Lead", "Total Lead", "Working Lead"), "Working Lead Details: 30", "Aarav Patil");
        // In an ordinary list a row shows rl_layout1 and hides rl_layout; escalate pending rows
        // swap the two.
        assertTrue(App.row(working, 2).findViewById(R.id.rl_layout1).isShown());
        assertFalse(App.row(working, 2).findViewById(R.id.rl_layout).isShown());

        PendingLead escalated = App.open(home(), WorkingLead.class, "Lead", "Escalate Lead", "Pending");
        RecyclerView list = shows(escalated, "Escalate Pending Lead Details: 3", "Rohan Kulkarni");
        for (int i = 0; i < 3; i++) {
            assertTrue(App.row(list, i).findViewById(R.id.rl_layout).isShown());
            assertFalse(App.row(list, i).findViewById(R.id.rl_layout1).isShown());
        }
        // Row actions in the escalate list still act on the row's lead, which is 103 for row 0.
        App.row(list, 0).findViewById(R.id.l_imp).performClick();
        App.idleUntil("important", () -> App.get("103", "important").equals("Yes"));
        // Tapping rl3_layout opens LeadInfo for that row's lead.
        App.row(list, 0).findViewById(R.id.rl3_layout).performClick();
        LeadInfo info = App.next(escalated, LeadInfo.class);
        App.idleUntil("the lead", () -> Screen.text(info).contains("Rohan Kulkarni"));
    }

    @Test
    public void homeTilesOpenTheirLists() {
        TabAcivity home = App.home(true, "nivesh", "nivesh@123");
        Fragment tiles = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // Waits until HomeFragment's features field, read through App.field, no longer holds "not
        // load", so the tiles are clicked only after the features have loaded.
        App.idleUntil("the features", () -> !"not load".equals(App.field(tiles, "features")));
        // The Today and Pending tiles both open PendingLead with the same 30 leads.
        Object[][] expected = {
                {R.id.ll_today, PendingLead.class, "Pending Lead Details: 30"},
                {R.id.ll_pending, PendingLead.class, "Pending Lead Details: 30"},
                {R.id.ll_complete, CompleteLead.class, "Complete Lead Details: 9"},
                {R.id.ll_total, WorkingLead.class, "All Lead Details: 39"},
                {R.id.ll_closed, WorkingLead.class, "Closed Lead Details: 3"},
                {R.id.ll_inactive, WorkingLead.class, "Inactive Lead Details: 3"},
                {R.id.ll_rejected, WorkingLead.class, "Rejected Lead Details: 3"},
                {R.id.ll_distribution, WorkingLead.class, "Distribution Lead Details: 4"},
        };
        for (Object[] tile : expected) {
            tiles.getView().findViewById((Integer) tile[0]).performClick();
            // App.next takes the activity the tile started; this cast is the unchecked one the
            // class suppresses warnings for.
            PendingLead list = App.next(home, (Class<? extends PendingLead>) tile[1]);
            App.idleUntil((String) tile[2], () -> App.heading(list).equals(tile[2]));
        }
    }
}
