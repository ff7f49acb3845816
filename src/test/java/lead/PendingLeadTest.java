package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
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

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.TabAcivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import crmserver.CrmServer;

import database.Methods;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PendingLeadTest {

    static CrmServer server;

    @Before
    public void startServer() {
        server = App.server();
    }

    private static PendingLead pending(boolean company, String user) {
        PendingLead pending = open(App.home(company, user, user + "@123"), PendingLead.class, "Lead", "Today/Pending");
        App.idleUntil("the list", () -> list(pending).getAdapter().getItemCount() == 20);
        return pending;
    }

    @Test
    public void todayPendingListsTheUsersPendingLeadsPageByPageAndFilters() {
        PendingLead pending = pending(true, "nivesh");
        RecyclerView list = list(pending);
        assertEquals("Pending Lead Details: 30", heading(pending));
        assertTrue(text(row(list, 0)).contains("Aarav Patil"));
        row(list, 19);
        App.idleUntil("the next page", () -> list.getAdapter().getItemCount() == 30);
        assertTrue(text(row(list, 29)).contains("Payal Gupta"));

        RecyclerView filtered = filter(pending, R.id.spinner_employee_filter, "Rahul Sharma", "Pending Lead Details: 24");
        assertFalse(list.isShown());
        assertEquals(20, filtered.getAdapter().getItemCount());
        row(filtered, 19);
        App.idleUntil("the next filtered page", () -> filtered.getAdapter().getItemCount() == 24);
        assertTrue(text(row(filtered, 23)).contains("Swati Deshmukh"));
    }

    @Test
    public void rowActionsCallToggleLabelAndDeleteAfterAsking() {
        PendingLead pending = pending(true, "nivesh");
        View row = row(list(pending), 0);
        // the company's rights: delete shown, the whole row opens the lead in place of the view icon
        assertTrue(row.findViewById(R.id.l_delete).isShown());
        assertFalse(row.findViewById(R.id.l_view).isShown());

        row.findViewById(R.id.call).performClick();
        Intent call = shadowOf(pending).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822000000", call.getDataString());

        row.findViewById(R.id.l_imp).performClick();
        App.idleUntil("important", () -> get("101", "important").equals("Yes"));
        assertEquals("Lead updated", toast(() -> row.findViewById(R.id.repeat_grey).performClick()));
        assertEquals("ON", get("101", "repete"));
        row.findViewById(R.id.repeat_grey).performClick();
        App.idleUntil("repeat off", () -> get("101", "repete").equals("OFF"));

        row.findViewById(R.id.l_label).performClick();
        assertEquals("Lead updated", toast(() -> choose(ShadowDialog.getLatestDialog(), R.id.spinner_label_update, "Investor")));
        assertEquals("Investor", get("101", "lebels"));
        assertEquals("Investor", ((TextView) row.findViewById(R.id.labels)).getText().toString());

        row.findViewById(R.id.l_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView()).contains("Are you sure you want to delete lead : Aarav Patil"));
        button(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Aarav Patil", get("101", "name"));
        row.findViewById(R.id.l_delete).performClick();
        assertEquals("Lead deleted", toast(() -> button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE)));
        assertNull(lead("101"));
        assertTrue(text(row(list(pending), 0)).contains("Priya Joshi"));
    }

    @Test
    public void reminderTemplateAndShareGoToTheTickedLeads() {
        PendingLead pending = pending(false, "rahul");
        assertFalse(row(list(pending), 0).findViewById(R.id.l_delete).isShown());
        tick(list(pending), 0);
        tick(list(pending), 2);

        menu(pending, "Set Reminder");
        Dialog reminder = ShadowDialog.getLatestDialog();
        ((EditText) reminder.findViewById(R.id.edittext_reminder)).setText("Call about the loan");
        reminder.findViewById(R.id.edittext_reminder_date).performClick();
        pick(pending, 2027, 0, 15, 10, 30);
        assertEquals("Reminder set", toast(() -> button(reminder, DialogInterface.BUTTON_POSITIVE)));
        for (String id : new String[]{"101", "103"}) {
            assertEquals("15/1/2027 10:30", get(id, "reminder_date"));
            assertEquals("Call about the loan", get(id, "reminder_remark"));
        }

        menu(pending, "Send SMS/Mail");
        Dialog sms = ShadowDialog.getLatestDialog();
        choose(sms, R.id.spinner_mail, "Dear customer, please find the project brochure attached.");
        assertEquals("SMS/Mail sent", toast(() -> button(sms, DialogInterface.BUTTON_POSITIVE)));
        assertEquals(Arrays.asList("Rahul Sharma: Mail sent: Dear customer, please find the project brochure attached."), remarks("103"));

        menu(pending, "Share");
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView executives = share.findViewById(R.id.my_recycler_view_executive);
        App.idleUntil("the executives", () -> executives.getAdapter() != null && executives.getAdapter().getItemCount() == 3);
        tick(executives, 1);
        assertEquals("Lead shared", toast(() -> button(share, DialogInterface.BUTTON_POSITIVE)));
        assertEquals("Anita Verma", get("103", "tag_emp"));
        assertEquals("", get("102", "tag_emp"));
    }

    @Test
    public void labelAndEscalateAfterAFilterReloadTheListAndSendOnlyTheNewTicks() {
        PendingLead pending = pending(false, "rahul");
        tick(list(pending), 0);
        RecyclerView filtered = filter(pending, R.id.spinner_source_filter, "Facebook", "Pending Lead Details: 6");
        tick(filtered, 0);
        menu(pending, "Set Label");
        assertEquals("Label set", toast(() -> choose(ShadowDialog.getLatestDialog(), R.id.spinner_label_update, "Investor")));
        assertEquals("Investor", get("102", "lebels"));
        assertEquals("VIP", get("101", "lebels"));

        App.idleUntil("the reloaded list", () -> heading(pending).equals("Pending Lead Details: 24"));
        assertTrue(list(pending).isShown());
        tick(list(pending), 2);
        assertEquals("Lead escalated", toast(() -> menu(pending, "Escalate")));
        assertEquals("Pending", get("103", "escalate"));
        assertEquals("", get("102", "escalate"));
    }

    // ---- helpers of the lead tests ----

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.my_recycler_view);
    }

    /** Filters the list on one spinner's choice and waits for the heading. */
    static RecyclerView filter(PendingLead screen, int spinner, String choice, String heading) {
        screen.findViewById(R.id.filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        choose(filter, spinner, choice);
        button(filter, DialogInterface.BUTTON_POSITIVE);
        App.idleUntil(heading, () -> heading(screen).equals(heading));
        return screen.findViewById(R.id.my_recycler_view_filter);
    }

    static String get(String id, String field) {
        return lead(id).get(field).getAsString();
    }

    /** A lead as the server keeps it, or null. */
    static JsonObject lead(String id) {
        for (JsonElement lead : table("leads")) {
            if (lead.getAsJsonObject().get("id").getAsString().equals(id)) {
                return lead.getAsJsonObject();
            }
        }
        return null;
    }

    /** The server's remarks on a lead, oldest first, as "admin: remark". */
    static List<String> remarks(String id) {
        List<String> remarks = new ArrayList<>();
        for (JsonElement remark : table("remarks")) {
            JsonObject row = remark.getAsJsonObject();
            if (row.get("lid").getAsString().equals(id)) {
                remarks.add(row.get("admin").getAsString() + ": " + row.get("remarks").getAsString());
            }
        }
        return remarks;
    }

    private static JsonArray table(String name) {
        Object store = field(server, "store");
        try {
            Method table = store.getClass().getDeclaredMethod("table", String.class);
            table.setAccessible(true);
            synchronized (store) {
                return (JsonArray) table.invoke(store, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Once the user's features are in, opens the drawer and taps these rows level by level. */
    static <T extends Activity> T open(TabAcivity home, Class<T> screen, String... path) {
        App.idleUntil("the features", () -> !"not load".equals(field(home, "features")));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        for (String name : path) {
            settle();
            RecyclerView level = null;
            for (int id : new int[]{R.id.dashboard_recycle_parent, R.id.dashboard_recycle_child, R.id.dashboard_recycle_child_sub}) {
                level = home.findViewById(id).getVisibility() == View.VISIBLE ? home.findViewById(id) : level;
            }
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < level.getAdapter().getItemCount() && !shown.contains(name); i++) {
                shown.add(((TextView) row(level, i).findViewById(R.id.itemTextViewRegular)).getText().toString());
            }
            assertTrue("no " + name + " in " + shown, shown.contains(name));
            View row = row(level, shown.size() - 1);
            // a tap as the finger gives it: down and up at the row's centre
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            level.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            level.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        }
        return App.next(home, screen);
    }

    /** Lets posted work and layout passes run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    static void tick(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.checkbox).performClick();
    }

    static String heading(Activity screen) {
        return ((TextView) screen.findViewById(R.id.headings)).getText().toString();
    }

    /** Every text a view shows, a line each. */
    static String text(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static void choose(Dialog dialog, int spinner, String choice) {
        choose(dialog.getWindow().getDecorView(), spinner, choice);
    }

    /** Waits for the spinner to offer this choice, then selects it. */
    static void choose(View screen, int spinnerId, String choice) {
        Spinner spinner = screen.findViewById(spinnerId);
        App.idleUntil(choice, () -> index(spinner, choice) >= 0);
        spinner.setSelection(index(spinner, choice));
        settle();
    }

    private static int index(Spinner spinner, String choice) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(choice)) {
                return i;
            }
        }
        return -1;
    }

    static void button(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
    }

    /** Does this and returns the first toast it brings. */
    static String toast(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        App.idleUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        Toast first = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(before);
        return String.valueOf(field(Shadow.extract(first), "text"));
    }

    /** Taps the actions icon and the item of this title in its popup. */
    static void menu(PendingLead screen, String title) {
        screen.findViewById(R.id.more_labels).performClick();
        settle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).equals(title)) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        fail("no " + title);
    }

    /** Answers the date picker and the time picker that Methods shows for a date box. */
    static void pick(FragmentActivity screen, int year, int month, int day, int hour, int minute) {
        settle();
        ((Methods.DatePick) screen.getSupportFragmentManager().findFragmentByTag("datePicker")).onDateSet(null, year, month, day);
        ((Methods.TimePick) screen.getSupportFragmentManager().findFragmentByTag("timePicker")).onTimeSet(null, hour, minute);
    }

    static Object field(Object target, String name) {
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
