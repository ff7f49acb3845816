package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.LeadAdapter;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.Screen;
import ayon.app.niveshglobal.TabAcivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import crmserver.CrmServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pojo.new_lead.Leadinfo;

@RunWith(RobolectricTestRunner.class)
public class NewLeadTest {

    private CrmServer server;

    @Before
    public void startServer() {
        server = App.server();
    }

    // ---- the store, read through the stand-in's own tables ----

    static JsonArray table(CrmServer server, String name) {
        try {
            Field field = CrmServer.class.getDeclaredField("store");
            field.setAccessible(true);
            Object store = field.get(server);
            Method table = store.getClass().getDeclaredMethod("table", String.class);
            table.setAccessible(true);
            return (JsonArray) table.invoke(store, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Row {
        final JsonObject row;

        Row(JsonObject row) {
            this.row = row;
        }

        String get(String... fields) {
            List<String> values = new ArrayList<>();
            for (String field : fields) {
                values.add(row.has(field) ? row.get(field).getAsString() : "");
            }
            return String.join("|", values);
        }
    }

    /** The last row of the table whose field has this value, or null. */
    static Row last(CrmServer server, String table, String field, String value) {
        Row found = null;
        for (JsonElement row : table(server, table)) {
            if (new Row(row.getAsJsonObject()).get(field).equals(value)) {
                found = new Row(row.getAsJsonObject());
            }
        }
        return found;
    }

    static Row lead(CrmServer server, String field, String value) {
        return last(server, "leads", field, value);
    }

    // ---- the screens, as a user reaches them ----

    /** Lays the screen out again, as the next frame would. */
    static void layout(Activity screen) {
        App.idleUntil("the replies", () -> true);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** A tap on the shown drawer row with this label, as touch events to its RecyclerView. */
    static void tapDrawer(TabAcivity home, String label) {
        layout(home);
        for (int list : new int[]{R.id.dashboard_recycle_parent, R.id.dashboard_recycle_child, R.id.dashboard_recycle_child_sub}) {
            RecyclerView recycler = home.findViewById(list);
            for (int i = 0; recycler.isShown() && i < recycler.getAdapter().getItemCount(); i++) {
                recycler.scrollToPosition(i);
                layout(home);
                View row = recycler.findViewHolderForAdapterPosition(i).itemView;
                if (label.equals(((TextView) row.findViewById(R.id.itemTextViewRegular)).getText().toString())) {
                    float x = row.getLeft() + row.getWidth() / 2f;
                    float y = row.getTop() + row.getHeight() / 2f;
                    long now = SystemClock.uptimeMillis();
                    recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                    return;
                }
            }
        }
        throw new AssertionError("No drawer row " + label);
    }

    /** Logs in, waits for the account's features, opens the drawer and follows the labels to NewLead. */
    static NewLead open(boolean company, String user, String pass, String... labels) {
        TabAcivity home = App.home(company, user, pass);
        App.idleUntil("the features", () -> !"not load".equals(features(home)));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        for (String label : labels) {
            tapDrawer(home, label);
        }
        NewLead list = App.next(home, NewLead.class);
        App.idleUntil("the first page", () -> rows(list, R.id.my_recycler_view).size() > 0);
        layout(list);
        return list;
    }

    private static String features(TabAcivity home) {
        try {
            Field features = TabAcivity.class.getDeclaredField("features");
            features.setAccessible(true);
            return (String) features.get(home);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String heading(Activity list) {
        return ((TextView) list.findViewById(R.id.headings)).getText().toString();
    }

    static List<Leadinfo> rows(Activity list, int recycler) {
        return ((LeadAdapter) ((RecyclerView) list.findViewById(recycler)).getAdapter()).getLeadDetailPojoist();
    }

    static String names(Activity list, int recycler) {
        List<String> names = new ArrayList<>();
        for (Leadinfo lead : rows(list, recycler)) {
            names.add(lead.getName());
        }
        return String.join(",", names);
    }

    /** The shown row at this position. */
    static View row(Activity list, int recycler, int position) {
        ((RecyclerView) list.findViewById(recycler)).scrollToPosition(position);
        layout(list);
        return ((RecyclerView) list.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its last row, which asks for the next page, and waits for that page. */
    static void scrollToEnd(Activity list, int recycler, int expected) {
        RecyclerView view = list.findViewById(recycler);
        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        layout(list);
        App.idleUntil("the next page", () -> !list.findViewById(R.id.item_progress_bar).isShown()
                && !list.findViewById(R.id.item_progress_bar_filter).isShown());
        layout(list);
        assertEquals(expected, rows(list, recycler).size());
    }

    static <T extends Dialog> T dialog() {
        App.idleUntil("the dialog", () -> true);
        @SuppressWarnings("unchecked") T dialog = (T) ShadowDialog.getLatestDialog();
        return dialog;
    }

    static void pick(Spinner spinner, String item) {
        App.idleUntil(item, () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equals(item)) {
                    spinner.setSelection(i, false);
                    return true;
                }
            }
            return false;
        });
        App.idleUntil("the choice", () -> true);
    }

    /** The filter dialog: the given spinners set to the given items, then Apply. */
    static void filter(NewLead list, Object... choices) {
        App.tap(list, R.id.filter);
        AlertDialog filter = dialog();
        App.idleUntil("the pick lists", () -> ((Spinner) filter.findViewById(R.id.company_spinner)).getCount() > 1
                && ((Spinner) filter.findViewById(R.id.spinner_employee_filter)).getCount() > 1
                && ((Spinner) filter.findViewById(R.id.spinner_city_filter)).getCount() > 1);
        for (int i = 0; i < choices.length; i += 2) {
            pick(filter.findViewById((Integer) choices[i]), (String) choices[i + 1]);
        }
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idleUntil("the filtered list", () -> !list.findViewById(R.id.item_progress_bar_filter).isShown());
        layout(list);
    }

    /** Ticks the rows, then Transfers (the actions popup) to the executive. */
    static void transfer(NewLead list, int recycler, String executive, int... positions) {
        for (int position : positions) {
            row(list, recycler, position).findViewById(R.id.checkbox).performClick();
        }
        App.tap(list, R.id.more_labels);
        App.idleUntil("the popup", () -> true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = popup instanceof ListView ? (ListView) popup : (ListView) ((ViewGroup) popup).getChildAt(0);
        assertEquals("Transfers", items.getAdapter().getItem(0).toString());
        items.performItemClick(null, 0, 0);
        AlertDialog transfer = dialog();
        pick(transfer.findViewById(R.id.spinner_transfer), executive);
        App.idleUntil("the transfer", () -> !transfer.isShowing());
    }

    // ---- the jobs ----

    @Test
    public void newLeadListPagesHidesMovedViewAndCalls() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        assertEquals("New Lead Details: 22", heading(list));
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Sneha Deshmukh,Manoj Patil,"));
        assertEquals(20, rows(list, R.id.my_recycler_view).size());
        View first = row(list, R.id.my_recycler_view, 0);
        assertTrue(first.findViewById(R.id.verified).isShown());
        assertFalse(first.findViewById(R.id.l_delete).isShown());
        assertTrue(first.findViewById(R.id.l_view).isShown());
        first.findViewById(R.id.ll_excutive_view).performClick();
        AlertDialog transferredTo = dialog();
        assertEquals("✓ Rahul Sharma\n", ((TextView) transferredTo.findViewById(R.id.text_executive)).getText().toString());
        transferredTo.dismiss();

        scrollToEnd(list, R.id.my_recycler_view, 22);
        assertTrue(names(list, R.id.my_recycler_view).endsWith("Vivek Rao,Swati Deshmukh,Farhan Patil"));
        View last = row(list, R.id.my_recycler_view, 21);
        assertFalse(last.findViewById(R.id.l_view).isShown());
        assertEquals("farhan.n@mail.example", ((TextView) last.findViewById(R.id.email)).getText().toString());
        assertTrue(last.findViewById(R.id.email).isShown());

        row(list, R.id.my_recycler_view, 0).findViewById(R.id.call).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9931000000", call.getDataString());
    }

    @Test
    public void newPendingPagesFromAllNewLeadAlsoAfterAFilter() {
        NewLead list = open(true, "nivesh", "nivesh@123", "Lead", "Total Lead", "New Pending");
        assertEquals("New Pending Lead: 24", heading(list));
        scrollToEnd(list, R.id.my_recycler_view, 24);
        assertTrue(names(list, R.id.my_recycler_view).endsWith("Vivek Rao,Omkar Nair,Karan Shah,Deepa Joshi,Nikhil Gupta"));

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
        assertFalse(list.findViewById(R.id.my_recycler_view).isShown());
        assertEquals("Yash Shah,Ajay Rao,Chetan Gupta,Farhan Patil", names(list, R.id.my_recycler_view_filter));
        assertEquals("New Lead Details: 4", heading(list));

        filter(list, R.id.spinner_filter_status, "Moved", R.id.coming_source_spinner, "Website");
        assertEquals("Swati Deshmukh", names(list, R.id.my_recycler_view_filter));
    }

    @Test
    public void transferMovesOnlyTheTickedLeadsAndShowsTheListAgain() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        filter(list, R.id.company_spinner, "City Homes Portal");
        assertTrue(names(list, R.id.my_recycler_view_filter).startsWith("Manoj Patil,Yash Shah,Payal Gupta,"));

        transfer(list, R.id.my_recycler_view_filter, "Vikram Singh", 0, 1);
        assertTrue(ShadowToast.showedToast("2 lead(s) transferred to Vikram Singh"));
        assertEquals("9|Vikram Singh", lead(server, "id", "144").get("emp_id", "transfer_to"));
        assertEquals("9|Vikram Singh", lead(server, "id", "146").get("emp_id", "transfer_to"));
        assertEquals("7|Rahul Sharma", lead(server, "id", "148").get("emp_id", "transfer_to"));
        assertFalse(lead(server, "id", "144").get("transfer_date").isEmpty());
        App.idleUntil("the list again", () -> rows(list, R.id.my_recycler_view).size() == 20);
        layout(list);
        assertTrue(list.findViewById(R.id.my_recycler_view).isShown());
        assertEquals("New Lead Details: 20", heading(list));
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Sneha Deshmukh,Anjali Nair,"));

        transfer(list, R.id.my_recycler_view, "Anita Verma", 1);
        assertEquals("8|Anita Verma", lead(server, "id", "145").get("emp_id", "transfer_to"));
        assertEquals("9|Vikram Singh", lead(server, "id", "144").get("emp_id", "transfer_to"));
        assertTrue(ShadowToast.showedToast("1 lead(s) transferred to Anita Verma"));
    }

    @Test
    public void deleteAsksFirstAndRemovesTheLead() {
        NewLead list = open(true, "nivesh", "nivesh@123", "Lead", "New Lead");
        int requests = server.requests;
        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_delete).performClick();
        AlertDialog ask = dialog();
        assertEquals("Are you sure you want to delete lead : Sneha Deshmukh", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idleUntil("no request", () -> true);
        assertEquals(requests, server.requests);

        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_delete).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Lead deleted", App.nextToast());
        assertNull(lead(server, "id", "143"));
        assertEquals(19, rows(list, R.id.my_recycler_view).size());
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Manoj Patil,"));
    }

    @Test
    public void rowOpensTheLeadWhichMovesToTheWorkedLeads() {
        NewLead list = open(false, "rahul", "rahul@123", "Lead", "New Lead");
        row(list, R.id.my_recycler_view, 0).findViewById(R.id.l_view).performClick();
        NewLeadInfo info = App.next(list, NewLeadInfo.class);
        App.idleUntil("the lead", () -> info.findViewById(R.id.ll_background).isShown() && info.spinner_employee != null
                && info.spinner_employee.getCount() > 0 && info.spinner_city.getCount() > 0 && info.spinner_project.getCount() > 0
                && info.spinner_source.getCount() > 0 && info.spinner_feed.getCount() > 0 && info.spinner_leadstatus.getCount() > 0);
        String shown = Screen.text(info);
        assertTrue(shown, shown.contains("Prime Realty Partners\nLooking for a 2 BHK near the highway.\nS\nSneha Deshmukh\n143\n"
                + "Executive : Rahul Sharma\nLead Date : 1/1/2026 10:00\n9931000000\n"));
        assertEquals("Rahul Sharma", info.spinner_employee.getSelectedItem());
        assertEquals("Pune", info.spinner_city.getSelectedItem());

        int requests = server.requests;
        info.buttonsubmit.performClick();
        assertEquals("Please Select Rating.", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);

        pick(info.spinner_employee, "Anita Verma");
        pick(info.spinner_project, "Green Valley");
        pick(info.spinner_source, "Website");
        pick(info.spinner_feed, "Interested");
        pick(info.spinner_leadstatus, "Follow Up");
        pick(info.spinner_rating, "Hot-70-100%");
        pick(info.spinner_important, "Yes");
        pick(info.spinner_admin_status, "Closed");
        CreateLeadTest.pickDateTime(info, R.id.edittext_followup, 2027, 0, 5, 11, 30);
        App.type(info, R.id.edittext_remark, "Called, will visit");
        info.buttonsubmit.performClick();
        App.idleUntil("the move and the removal", () -> info.isFinishing() && lead(server, "id", "143") == null);
        Row moved = lead(server, "mobile", "9931000000");
        assertEquals("lead|8|Green Valley|Website|Interested|Pune|Follow Up|5/1/2027 11:30|Approved|Hot|Yes|OFF",
                moved.get("stage", "emp_id", "project", "source", "feedback", "location", "status", "nxt_call_date", "lead_status",
                        "rating", "important", "repete"));
        assertEquals("Rahul Sharma|Called, will visit", last(server, "remarks", "lid", moved.get("id")).get("admin", "remarks"));
        App.idleUntil("the row removed", () -> rows(list, R.id.my_recycler_view).size() == 19);
        assertTrue(names(list, R.id.my_recycler_view).startsWith("Manoj Patil,"));
    }
}
