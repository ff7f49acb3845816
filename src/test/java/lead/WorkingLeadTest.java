package lead;

import static lead.PendingLeadTest.button;
import static lead.PendingLeadTest.choose;
import static lead.PendingLeadTest.field;
import static lead.PendingLeadTest.heading;
import static lead.PendingLeadTest.filter;
import static lead.PendingLeadTest.get;
import static lead.PendingLeadTest.list;
import static lead.PendingLeadTest.open;
import static lead.PendingLeadTest.row;
import static lead.PendingLeadTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class WorkingLeadTest {

    @Before
    public void startServer() {
        PendingLeadTest.server = App.server();
    }

    /** The home screen again, for the user logged in. */
    private static TabAcivity home() {
        return Robolectric.buildActivity(TabAcivity.class).setup().get();
    }

    /** Waits for the list's first page and checks its heading and first row. */
    private static RecyclerView shows(PendingLead screen, String heading, String first) {
        App.idleUntil(heading, () -> heading(screen).equals(heading));
        assertTrue(heading + ": " + text(row(list(screen), 0)), text(row(list(screen), 0)).contains(first));
        return list(screen);
    }

    @Test
    public void eachDrawerEntryListsItsKindOfLeadsWithPagesAndFilter() {
        App.home(true, "nivesh", "nivesh@123");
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
            String[] path = entry[0].equals("Lead") ? new String[]{"Lead", entry[1]} : new String[]{"Lead", entry[0], entry[1]};
            Class<? extends PendingLead> screen = entry[1].equals("Complete") && entry[0].equals("Lead") ? CompleteLead.class : WorkingLead.class;
            shows(open(home(), screen, path), entry[2], entry[3]);
        }

        RecyclerView all = shows(open(home(), WorkingLead.class, "Lead", "Total Lead", "All Lead"), "All Lead Details: 39", "Aarav Patil");
        row(all, 19);
        App.idleUntil("the next page", () -> all.getAdapter().getItemCount() == 39);
        assertTrue(text(row(all, 38)).contains("Payal Gupta"));

        PendingLead closed = open(home(), WorkingLead.class, "Lead", "Total Lead", "Closed");
        shows(closed, "Closed Lead Details: 3", "Yash Shah");
        RecyclerView filtered = filter(closed, R.id.spinner_employee_filter, "Vikram Singh", "Closed Lead Details: 1");
        assertTrue(text(row(filtered, 0)).contains("Jaya Deshmukh"));
    }

    @Test
    public void completeLeadFiltersByDatesAndExecutive() {
        PendingLead complete = open(App.home(true, "nivesh", "nivesh@123"), CompleteLead.class, "Lead", "Complete");
        shows(complete, "Complete Lead Details: 9", "Priya Joshi");
        complete.findViewById(R.id.filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        choose(filter, R.id.spinner_employee_filter, "Rahul Sharma");
        date(filter, R.id.startdate, 2026, 2, 1);
        date(filter, R.id.enddate, 2026, 3, 30);
        button(filter, DialogInterface.BUTTON_POSITIVE);
        App.idleUntil("the filtered list", () -> heading(complete).equals("Complete Lead Details: 2"));
        RecyclerView filtered = complete.findViewById(R.id.my_recycler_view_filter);
        assertTrue(text(row(filtered, 0)).contains("Ajay Rao"));
        assertTrue(text(row(filtered, 1)).contains("Bhavna Nair"));
    }

    private static void date(Dialog filter, int box, int year, int month, int day) {
        filter.findViewById(box).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void escalatePendingRowsShowTheMainBodyOtherListsTintThemAndRowsWorkAsInPendingLead() {
        App.home(true, "nivesh", "nivesh@123");
        RecyclerView working = shows(open(home(), WorkingLead.class, "Lead", "Total Lead", "Working Lead"), "Working Lead Details: 30", "Aarav Patil");
        assertTrue(row(working, 2).findViewById(R.id.rl_layout1).isShown());
        assertFalse(row(working, 2).findViewById(R.id.rl_layout).isShown());

        PendingLead escalated = open(home(), WorkingLead.class, "Lead", "Escalate Lead", "Pending");
        RecyclerView list = shows(escalated, "Escalate Pending Lead Details: 3", "Rohan Kulkarni");
        for (int i = 0; i < 3; i++) {
            assertTrue(row(list, i).findViewById(R.id.rl_layout).isShown());
            assertFalse(row(list, i).findViewById(R.id.rl_layout1).isShown());
        }
        row(list, 0).findViewById(R.id.l_imp).performClick();
        App.idleUntil("important", () -> get("103", "important").equals("Yes"));
        row(list, 0).findViewById(R.id.rl3_layout).performClick();
        LeadInfo info = App.next(escalated, LeadInfo.class);
        App.idleUntil("the lead", () -> Screen.text(info).contains("Rohan Kulkarni"));
    }

    @Test
    public void homeTilesOpenTheirLists() {
        TabAcivity home = App.home(true, "nivesh", "nivesh@123");
        Fragment tiles = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        App.idleUntil("the features", () -> !"not load".equals(field(tiles, "features")));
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
            PendingLead list = App.next(home, (Class<? extends PendingLead>) tile[1]);
            App.idleUntil((String) tile[2], () -> heading(list).equals(tile[2]));
        }
    }
}
