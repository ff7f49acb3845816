/*
 * Drives the home screen under Robolectric against the server object from App.server(). Where a
 * test needs particular data, it first edits the server's JSON tables, then logs in through
 * home(). home() waits for the features reply and for data in all three tabs' charts. The test
 * then reads views, taps tiles, drawer rows and menu items, and checks toasts and the activity
 * each tap started. The helpers started, series and rows turn what is shown into strings, so each
 * expectation is a single assertEquals. The class-wide h1000dp qualifier gives the drawer lists
 * room, since rows() reads only rows that are laid out.
 */
package ayon.app.niveshglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import crmserver.CrmServer;

import fragment.DasboardActivity;
import fragment.GraphFragment;
import fragment.HomeFragment;
import fragment.HomeFragmentTwo;
import fragment.NavigationRecycle;
import fragment.SaleFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import nav.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import recording.RecordingDirectory;

/** The home screen (TabAcivity): its three tabs, drawer, overflow menu and map; and the unused dashboard screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeTest {

    /**
     * These are the permission extras as started() prints them. The capitalised keys sort before
     * lead_type because uppercase letters order before lowercase ones. The leading space is the
     * separator that started() puts before each extra. An empty value means the extra was sent as
     * an empty string; a null one would print as null, and a missing one would not print at all.
     */
    private static final String ALL = " DeleteLead=DeleteLead UpdateLead=UpdateLead ViewLead=ViewLead";
    private static final String VIEW_UPDATE = " DeleteLead= UpdateLead=UpdateLead ViewLead=ViewLead";
    private static final String VIEW = " DeleteLead= UpdateLead= ViewLead=ViewLead";

    /**
     * Taken from App.server() before each test; tests change its tables directly to shape what the
     * screens receive.
     */
    private CrmServer server;

    @Before
    public void startServer() {
        server = App.server();
    }

    @Test
    public void homeTabShowsTheServersFiguresAndEachTileOpensItsList() {
        // Two of Rahul's pending leads fall due today, and no other lead does.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("d/M/yyyy"));
        // today uses the same unpadded d/M/yyyy form as the stored dates, for example 5/3/2026.
        // Leads 101 and 102 get a call at 11:00 today. Any other lead whose next call falls today
        // moves to 1/1/2020, so the Today figure is 2 on whatever day the test runs. The space in
        // the prefix keeps the match to the whole date part.
        for (JsonElement row : server.table("leads")) {
            JsonObject lead = row.getAsJsonObject();
            if (lead.get("id").getAsString().matches("101|102")) {
                lead.addProperty("nxt_call_date", today + " 11:00");
            } else if (lead.has("nxt_call_date") && lead.get("nxt_call_date").getAsString().startsWith(today + " ")) {
                lead.addProperty("nxt_call_date", "1/1/2020 11:00");
            }
        }
        TabAcivity home = home(false, "rahul");
        // Screen.text lists shown texts in view order, so this checks each tile's label directly
        // followed by its count. The alert line's two follow-ups are the two leads set due today
        // above.
        assertTrue(Screen.text(home), Screen.text(home).contains("Follow-ups due today: 2 | Escalations pending: 2 | New leads waiting: 22\n"
                + "Create Lead\nTotal Lead\n30\nToday\n2\nPending\n24\nComplete\n9\nInactive\n2\nClosed\n2\nRejected\n2\nDistribution\n"));
        // The Home tab's lead chart has twelve month labels, each with its bar value cut to an
        // int.
        assertEquals("Jan=3 Feb=3 Mar=3 Apr=3 May=3 June=3 July=2 Aug=2 Sept=2 Oct=2 Nov=2 Dec=2", series(home, HomeFragment.class, R.id.chart1));

        // Distribution is the one tile this account cannot use, so it is not tapped below.
        assertFalse(home.findViewById(R.id.ll_distribution).isEnabled());
        // Each tile() call consumes the intent its tap started, so each expectation names only
        // that tap's screen. Today and Pending both open PendingLead with the same extras.
        assertEquals("CrreateLead", tile(home, R.id.ll_create_lead));
        assertEquals("WorkingLead" + VIEW_UPDATE + " lead_type=All", tile(home, R.id.ll_total));
        assertEquals("PendingLead" + VIEW_UPDATE, tile(home, R.id.ll_today));
        assertEquals("PendingLead" + VIEW_UPDATE, tile(home, R.id.ll_pending));
        // Only Complete carries DeleteLead for this account; Inactive, Closed and Rejected get
        // view-only extras.
        assertEquals("CompleteLead" + ALL + " lead_type=Complete", tile(home, R.id.ll_complete));
        assertEquals("WorkingLead" + VIEW + " lead_type=Inactive", tile(home, R.id.ll_inactive));
        assertEquals("WorkingLead" + VIEW + " lead_type=Closed", tile(home, R.id.ll_closed));
        assertEquals("WorkingLead" + VIEW + " lead_type=Rejected", tile(home, R.id.ll_rejected));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAlertLineScrollsAndAListsHeaderStaysOneBarHighAt320dp() {
        // NATIVE graphics lets the marquee measure and scroll; two seconds of main-looper time let
        // the alert line start moving.
        TabAcivity home = home(true, "nivesh");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // mMarquee and mScroll are private fields of TextView and of its marquee, read through
        // App.field. A positive scroll offset shows the text has moved.
        Object marquee = App.field(home.findViewById(R.id.textView_marquee), "mMarquee");
        assertTrue(marquee != null && (float) App.field(marquee, "mScroll") > 0);

        // Reaches the recording list through the drawer's Recording and All Recording rows. It
        // then checks that the header stays on one line and that more_labels fits its bar.
        Activity directory = App.open(home, RecordingDirectory.class, "Recording", "All Recording");
        App.settle();
        assertEquals(1, ((TextView) directory.findViewById(R.id.headings)).getLineCount());
        assertTrue(App.fitsInItsBar(directory.findViewById(R.id.more_labels)));
    }

    @Test
    public void tilesAndLeadMenuFollowTheAccountsFeatures() {
        // An employee account with a reduced feature set.
        TabAcivity home = home(false, "vikram");
        StringBuilder enabled = new StringBuilder();
        // The tiles are listed in their on-screen order. Each appends on or off plus a space,
        // which is why the expected string ends in a space.
        for (int tile : new int[]{R.id.ll_create_lead, R.id.ll_total, R.id.ll_today, R.id.ll_pending, R.id.ll_complete,
                R.id.ll_inactive, R.id.ll_closed, R.id.ll_rejected, R.id.ll_distribution}) {
            enabled.append(home.findViewById(tile).isEnabled() ? "on " : "off ");
        }
        assertEquals("on off off on on off off off off ", enabled.toString());
        // Here Pending opens with view-only extras, where the account in the first test also gets
        // UpdateLead.
        assertEquals("PendingLead" + VIEW, tile(home, R.id.ll_pending));

        // App.drawer opens the drawer at the Lead group. This account sees four of the ten rows
        // the account in drawerLevelsOpenTheScreensTheirItemsName sees.
        RecyclerView child = App.drawer(home, "Lead");
        assertEquals("Today/Pending, Complete, Total Lead, Report", rows(child));
        // Total Lead opens a third level, which for this account holds only New Pending.
        App.tapRow(child, "Total Lead");
        assertEquals("New Pending", rows(home.findViewById(R.id.dashboard_recycle_child_sub)));

        // A company login gets the Distribution tile, and both of its lead_type extras carry the
        // same value.
        home = home(true, "nivesh");
        assertEquals("WorkingLead" + ALL + " lead_type=distribution_lead lead_type_again=distribution_lead", tile(home, R.id.ll_distribution));
        opens(home, App.drawer(home, "Lead"), "Inactive", "WorkingLead" + ALL + " lead_type=Inactive");
    }

    @Test
    public void pullToRefreshReopensHomeAndFailedRepliesShowTheirToasts() {
        TabAcivity home = home(false, "rahul");
        // Deleting the logged-in account after home has loaded makes every reply to the refreshed
        // screen fail. break stops the loop at once because the table was just changed under its
        // iterator.
        for (JsonElement account : server.table("accounts")) {
            if (account.getAsJsonObject().get("username").getAsString().equals("rahul")) {
                server.table("accounts").remove(account);
                break;
            }
        }
        // Counted before the refresh so the wait below counts only the new toasts.
        int toasts = ShadowToast.shownToastCount();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeToRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) App.field(swipe, "mListener")).onRefresh();
        // The listener is taken from SwipeRefreshLayout's private mListener and called directly.
        // The refresh finishes this home and starts another, and the spinner is already off.
        assertTrue(home.isFinishing());
        assertFalse(swipe.isRefreshing());

        // Each of the three tabs reports the failure with its own toast, so three are awaited, and
        // every chart stays without data.
        TabAcivity again = App.next(home, TabAcivity.class);
        App.idleUntil("the three tabs' replies", () -> ShadowToast.shownToastCount() >= toasts + 3);
        assertEquals("Account not found", ShadowToast.getTextOfLatestToast());
        assertNull(chart(again, HomeFragment.class, R.id.chart1).getData());
        assertNull(chart(again, HomeFragmentTwo.class, R.id.chart1).getData());
        assertNull(chart(again, HomeFragmentTwo.class, R.id.chart2).getData());

        // A home that is closed before its replies come (the server holds them) still shows their messages.
        int before = ShadowToast.shownToastCount();
        // Setup through destroy all run while this block holds the lock on the server's store
        // object. Any server work that needs that lock therefore runs only after this home is
        // gone, and its toasts must still appear.
        synchronized (App.field(server, "store")) {
            Robolectric.buildActivity(TabAcivity.class, again.getIntent()).setup().pause().stop().destroy();
        }
        App.idleUntil("the closed home's replies", () -> ShadowToast.shownToastCount() >= before + 3);
        assertEquals("Account not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followUpAndProjectChartsHoldTheServersSeries() {
        TabAcivity home = home(false, "rahul");
        // HomeFragmentTwo shows the follow-up chart by month and, as chart2, the lead count per
        // project.
        assertEquals("Jan=2 Feb=3 Mar=3 Apr=3 May=3 June=3 July=3 Aug=2 Sept=2 Oct=2 Nov=2 Dec=2", series(home, HomeFragmentTwo.class, R.id.chart1));
        assertEquals("Green Valley=10 Lake View Towers=10 Sunshine Plots=10", series(home, HomeFragmentTwo.class, R.id.chart2));

        // Vikram's leads have no dates: the server sends no month row, and both charts show none.
        for (JsonElement lead : server.table("leads")) {
            if (lead.getAsJsonObject().get("emp_id").getAsString().equals("9")) {
                lead.getAsJsonObject().remove("nxt_call_date");
                lead.getAsJsonObject().remove("lead_date");
            }
        }
        // Logging in again rebuilds both tabs from the changed data. Both month charts still list
        // all twelve months, each at zero.
        home = home(false, "vikram");
        String none = "Jan=0 Feb=0 Mar=0 Apr=0 May=0 June=0 July=0 Aug=0 Sept=0 Oct=0 Nov=0 Dec=0";
        assertEquals(none, series(home, HomeFragmentTwo.class, R.id.chart1));
        assertEquals(none, series(home, HomeFragment.class, R.id.chart1));
    }

    @Test
    public void ratingPieHoldsTheNonZeroSlicesAndATapShowsItsValue() {
        // Setting lead 139 to Warm gives this account one Hot lead and two Warm leads. Ratings
        // with no leads get no slice.
        for (JsonElement lead : server.table("leads")) {
            if (lead.getAsJsonObject().get("id").getAsString().equals("139")) {
                lead.getAsJsonObject().addProperty("rating", "Warm");
            }
        }
        TabAcivity home = home(false, "anita");
        PieChart pie = (PieChart) page(home, GraphFragment.class).findViewById(R.id.piechart);
        List<Entry> slices = pie.getData().getDataSet().getEntries();
        StringBuilder shown = new StringBuilder();
        for (Entry slice : slices) {
            // Each slice's label is looked up through its x index in the chart's label list.
            shown.append(pie.getData().getXVals().get(slice.getXIndex())).append('=').append((int) slice.getVal()).append(' ');
        }
        assertEquals("Hot=1 Warm=2 ", shown.toString());

        // The Warm slice runs clockwise from 120 to 360 degrees past twelve o'clock: tap at 240.
        float x = pie.getWidth() / 2f + (float) Math.sin(Math.toRadians(240)) * Math.min(pie.getWidth(), pie.getHeight()) / 4;
        // The tap point lies a quarter of the smaller side from the centre, at 240 degrees
        // clockwise from twelve. Sine gives the horizontal part, and cosine is subtracted because
        // screen y grows downward. On a 400 by 400 chart, r is 100, sin 240 is about -0.866 and
        // cos 240 is -0.5. The tap therefore lands at about (113, 250). The 120 degrees come from
        // Hot's 1 of 3 leads times 360.
        float y = pie.getHeight() / 2f - (float) Math.cos(Math.toRadians(240)) * Math.min(pie.getWidth(), pie.getHeight()) / 4;
        App.touch(pie, x, y);
        // The toast shows the tapped Warm slice's value as a float.
        assertEquals("2.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerLevelsOpenTheScreensTheirItemsName() {
        TabAcivity home = home(false, "anita");
        RecyclerView child = App.drawer(home, "Lead");
        RecyclerView sub = home.findViewById(R.id.dashboard_recycle_child_sub);
        // The Lead group's ten rows; the list is compared again after coming back from a deeper
        // level.
        String lead = "Create, New Lead, Today/Pending, Complete, Inactive, Distribution, Lead Source, Escalate Lead, Total Lead, Report";
        assertEquals(lead, rows(child));
        // opens() takes pairs of row and expected screen. Distribution and Lead Source both open
        // WorkingLead and differ only in lead_type_again.
        opens(home, child, "Create", "CrreateLead", "New Lead", "NewLead lead_type=new_lead",
                "Today/Pending", "PendingLead" + VIEW_UPDATE, "Complete", "CompleteLead" + VIEW_UPDATE + " lead_type=Complete",
                "Inactive", "WorkingLead" + VIEW + " lead_type=Inactive",
                "Distribution", "WorkingLead" + VIEW + " lead_type=distribution_lead lead_type_again=distribution_lead",
                "Lead Source", "WorkingLead" + VIEW + " lead_type=distribution_lead lead_type_again=source_lead",
                "Report", "Daily_work_report" + ALL + " lead_type=Complete");

        // Total Lead and Escalate Lead open a third level instead of a screen; its title joins the
        // group name and the row name.
        App.tapRow(child, "Total Lead");
        assertEquals("Lead - Total Lead", ((TextView) home.findViewById(R.id.name_navigation_sub)).getText().toString());
        opens(home, sub, "New Pending", "NewLead lead_type=total_new_pending", "Working Lead", "WorkingLead" + VIEW_UPDATE + " lead_type=Working",
                "Closed", "WorkingLead" + VIEW + " lead_type=Closed", "Rejected", "WorkingLead" + VIEW + " lead_type=Rejected",
                "All Inactive", "WorkingLead" + VIEW + " lead_type=Inactive", "All Lead", "WorkingLead" + VIEW_UPDATE + " lead_type=All");
        // The arrow goes back to the Lead group, which must show the same rows.
        back(home, R.id.back_navigation_sub);
        assertEquals(lead, rows(child));

        App.tapRow(child, "Escalate Lead");
        assertEquals("Pending, Complete", rows(sub));
        opens(home, sub, "Pending", "WorkingLead" + VIEW_UPDATE + " lead_type=EscalatePending",
                "Complete", "WorkingLead" + VIEW_UPDATE + " lead_type=EscalateComplete");
        back(home, R.id.back_navigation_sub);
        // The second arrow leaves the group for the top level of eleven groups.
        back(home, R.id.back_navigation);
        RecyclerView parent = home.findViewById(R.id.dashboard_recycle_parent);
        assertEquals("Lead, Recording, Project, Booking, Payment, Employee, Target, Expenses, Reminder, Template, Setting", rows(parent));

        App.tapRow(parent, "Recording");
        assertEquals("Recording", ((TextView) home.findViewById(R.id.name_navigation)).getText().toString());
        assertEquals("All Recording, Reports", rows(child));
        // Reports starts nothing, so started() returns the empty string.
        opens(home, child, "All Recording", "RecordingDirectory", "Reports", "");
    }

    @Test
    public void overflowMenuLogsOutShowsTheProfileAndItsToasts() {
        TabAcivity home = home(false, "rahul");
        // Each overflow item first shows its own title as a toast.
        App.menu(home, R.id.more, "Recharge");
        assertEquals("Recharge", ShadowToast.getTextOfLatestToast());
        App.menu(home, R.id.more, "Remain Mail");
        assertEquals("Remain Mail", ShadowToast.getTextOfLatestToast());
        App.menu(home, R.id.more, "My Profile");
        assertEquals("My Profile", ShadowToast.getTextOfLatestToast());
        // My Profile also starts ProfileActivity, which shows the account's name, email, phone and
        // company.
        assertTrue(Screen.text(App.next(home, ProfileActivity.class))
                .contains("Rahul Sharma\nrahul@niveshglobal.example\n9810000007\nNivesh Global Realty\n"));

        App.menu(home, R.id.more, "Logout");
        assertEquals("Logout Sucessfully", ShadowToast.getTextOfLatestToast());
        // The default of true makes this check fail if Logout removed the key instead of setting
        // it to false.
        assertFalse(home.getSharedPreferences("NiveshGlobal", 0).getBoolean("IsLoggedIn", true));
        assertTrue(home.isFinishing());
        // Logout's next screen is the login screen.
        App.next(home, LoginActivity.class);
    }

    @Test
    public void mapMarksTheTrackedPositionsOfTheUsersCompany() {
        TabAcivity home = home(false, "meena");
        App.tap(home, R.id.map);
        MapsActivity maps = App.next(home, MapsActivity.class);
        // A one-element array holds the map, because the callback lambda may capture only an
        // effectively final variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        // Markers come from a server reply, so the test waits for the first one.
        App.idleUntil("the markers", () -> !map[0].getMarkers().isEmpty());
        assertEquals(1, map[0].getMarkers().size());
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Employee Time : 17/12/2026 09:45", marker.getTitle());
        assertEquals(19.0760, marker.getPosition().latitude, 1e-9);
        assertEquals(72.8777, marker.getPosition().longitude, 1e-9);
        // Only the camera target's latitude is checked; it matches the single marker's.
        assertEquals(19.0760, map[0].getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void dashboardActivityAndNavigationRecycleWhenStarted() {
        // A full login, with all tab replies awaited, happens before DasboardActivity is built on
        // its own.
        home(false, "rahul");
        DasboardActivity dashboard = Robolectric.buildActivity(DasboardActivity.class).setup().get();
        Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(shown instanceof HomeFragment);
        // The dashboard's HomeFragment loads the same total as the home tab.
        App.idleUntil("the counts", () -> Screen.text(dashboard).contains("Total Lead\n30\n"));

        ((ViewGroup) dashboard.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        // Bottom-bar child 1 switches the frame to SaleFragment; the switch is awaited rather than
        // assumed immediate.
        App.idleUntil("the sale tab", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof SaleFragment);
        View sale = dashboard.getSupportFragmentManager().findFragmentById(R.id.framelayout).getView();
        DrawerLayout drawer = sale.findViewById(R.id.drawer_layout);
        // The navigation button toggles the drawer: the first press opens it and the second closes
        // it. settle() runs each slide to its end.
        sale.findViewById(R.id.navi_button).performClick();
        assertTrue(settle(drawer));
        sale.findViewById(R.id.navi_button).performClick();
        assertFalse(settle(drawer));
        sale.findViewById(R.id.recharge).performClick();
        assertEquals("Recharge", ShadowToast.getTextOfLatestToast());
        sale.findViewById(R.id.qrcode).performClick();
        assertEquals("QR Code", ShadowToast.getTextOfLatestToast());
        sale.findViewById(R.id.profile).performClick();
        App.next(dashboard, ProfileActivity.class);

        // NavigationRecycle, built alone, shows eight rows.
        NavigationRecycle navigation = Robolectric.buildActivity(NavigationRecycle.class).setup().get();
        assertEquals("New Pending, Working Lead, Closed, Rejected, All Inactive, All Lead, Duplicate, Reminder",
                rows(navigation.findViewById(R.id.dashboard_recycle)));
    }

    /** Logs in and waits for the replies of the home screen and its three tabs. */
    private static TabAcivity home(boolean company, String user) {
        // company selects the login type; every password used here is the user name followed by
        // @123.
        TabAcivity home = App.home(company, user, user + "@123");
        // Waits until features has moved off the value not load, and until the Home tab chart, the
        // project chart and the rating pie all hold data.
        App.idleUntil("the dashboard", () -> !"not load".equals(home.features) && chart(home, HomeFragment.class, R.id.chart1).getData() != null
                && chart(home, HomeFragmentTwo.class, R.id.chart2).getData() != null
                && ((PieChart) page(home, GraphFragment.class).findViewById(R.id.piechart)).getData() != null);
        return home;
    }

    private static View page(TabAcivity home, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type. If none is attached, an
        // AssertionError names the type.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static BarChart chart(TabAcivity home, Class<? extends Fragment> type, int id) {
        return page(home, type).findViewById(id);
    }

    /** A bar chart as its labels and values: "Jan=3 Feb=0 ...". */
    private static String series(TabAcivity home, Class<? extends Fragment> type, int id) {
        BarChart chart = chart(home, type, id);
        StringBuilder out = new StringBuilder();
        for (BarEntry bar : chart.getData().getDataSet().getEntries()) {
            // Labels come from the label list at each bar's x index. Values are cast to int, so
            // 2.9 would print as 2.
            out.append(out.length() == 0 ? "" : " ").append(chart.getData().getXVals().get(bar.getXIndex())).append('=').append((int) bar.getVal());
        }
        return out.toString();
    }

    /** Taps a tile and tells the screen that it started. */
    private static String tile(TabAcivity home, int tile) {
        App.tap(home, tile);
        return started(home);
    }

    /** The screen that the last tap started and its extras in key order ("" when none). */
    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees only starts that
        // no earlier call consumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return "";
        }
        // The regex strips the package, leaving the simple class name. Extras print in key order
        // through the TreeSet, and getString gives null for a non-String extra.
        StringBuilder out = new StringBuilder(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        for (String key : new TreeSet<>(extras.keySet())) {
            out.append(' ').append(key).append('=').append(extras.getString(key));
        }
        return out.toString();
    }

    private static void back(TabAcivity home, int arrow) {
        App.tap(home, arrow);
        // The condition is always true, so the call is made for the idling App.idleUntil does, not
        // to wait for a state.
        App.idleUntil("the level above", () -> true);
    }

    /** Taps each named row and checks the screen it starts. */
    private static void opens(TabAcivity home, RecyclerView level, String... itemsAndScreens) {
        // Arguments come in row and expected-screen pairs, so an odd count would index past the
        // end. The row name is the assertion message, naming the row whose screen differs.
        for (int i = 0; i < itemsAndScreens.length; i += 2) {
            App.tapRow(level, itemsAndScreens[i]);
            assertEquals(itemsAndScreens[i], itemsAndScreens[i + 1], started(home));
        }
    }

    /** The rows a list shows. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // getChildCount counts only laid-out rows, so a row beyond the list's height would be left
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.itemTextViewRegular)).getText());
        }
        return out.toString();
    }

    /** Runs the drawer's slide frame by frame to its end; tells whether it ended open. */
    private static boolean settle(DrawerLayout drawer) {
        // 100 steps of 16 ms give 1.6 seconds of looper time, and computeScroll moves the drawer's
        // slide on at each step.
        for (int frame = 0; frame < 100; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }
}
