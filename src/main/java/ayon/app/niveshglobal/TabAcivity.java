/*
 * Runs the main dashboard screen: a three-page tab pager and a side drawer that lists navigation
 * entries on up to three levels (top menu, a module's items, and Lead sub-items). onCreate wires
 * the views, sends the dashboard request asynchronously and fills the top level straight away.
 * Tapping an entry either swaps the drawer to another level or opens a lead screen with a Bundle
 * of permission flags. All three drawer RecyclerViews share one list, horizontallist, and each
 * level change clears and refills it. The features string from the dashboard response decides
 * which Lead entries appear and which View/Update/Delete flags each lead screen receives.
 */
package ayon.app.niveshglobal;

import adapter.NavigationAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.APIClient;
import api.APIInterface;

import appconfig.PermissionUtils;
import appconfig.RecyclerTouchListener;

import baseactivity.BaseActivity;

import com.github.clans.fab.FloatingActionButton;
import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;

import fragment.GraphFragment;
import fragment.HomeFragment;
import fragment.HomeFragmentTwo;

import java.util.ArrayList;
import java.util.List;

import lead.CompleteLead;
import lead.CrreateLead;
import lead.Daily_work_report;
import lead.NewLead;
import lead.PendingLead;
import lead.WorkingLead;

import nav.ProfileActivity;

import pojo.Navigationpojo;
import pojo.dashboard.DashboardPojo;

import recording.RecordingDirectory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The current drawer level has no field of its own. It is shown only by which of the three
 * RecyclerViews is visible, and by what horizontallist holds at that moment.
 */
public class TabAcivity extends BaseActivity implements View.OnClickListener {

    static String EmployeeAPIid;
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0L;
    private static final long MIN_TIME_BW_UPDATES = 0L;
    public static final String TAG = "TAG";
    static String send_location_txt;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * These icons are indexed the same as tabTitles and the three pages added in setupViewPager.
     * setupTabIcons reads indices 0 to 2, so each array needs at least three entries, in pager
     * order.
     */
    private int[] tabIcons = {
            R.mipmap.home_white,
            R.mipmap.graph,
            R.mipmap.pie
    };
    /**
     * Every title is empty, so setupTabIcons gives each tab a label of a single space beside its
     * icon.
     */
    private String[] tabTitles = {
            "",
            "",
            ""
    };
    /**
     * The first back press sets this, and a runnable posted two seconds later clears it. A second
     * press while it is true lets the activity close.
     */
    boolean doubleBackToExitPressedOnce = false;
    Context ctx;
    M_Shared_Pref m_shared_pref;
    APIInterface apiInterface;
    /**
     * cid starts as the stored CID, but onCreate overwrites it with id when user_type is Customer.
     * Code reading cid after onCreate gets the user's own id for customers.
     */
    String id, user_type, cid;
    String photos;
    public static TabAcivity activity;
    ImageView  more;
    FloatingActionButton map;
    LinearLayout navigation_ll, navigation_ll_sub;
    ImageView navi_button, back_navigation, back_navigation_sub,logo;
    TextView name_navigation, name_navigation_sub, home_navigation;
    double latitude;
    double longitude;
    protected LocationManager locationManager;


    ArrayList<String> permissions = new ArrayList<>();
    PermissionUtils permissionUtils;

    private DrawerLayout mDrawerLayout;
    /**
     * One list backs all three NavigationAdapters. Whichever level is visible reads from it, and
     * the click handlers index it by tapped position. It must therefore be refilled for the level
     * being shown before the user can tap.
     */
    ArrayList<Navigationpojo> horizontallist ;
    RecyclerView dashboard_recycle_parent, dashboard_recycle_child, dashboard_recycle_child_sub;
    /**
     * The child adapter is notified by Lead() and Recording(), and the sub adapter by
     * Lead_totallead() and escalate_lead(). All three adapters wrap the same horizontallist.
     */
    NavigationAdapter mAdapter_parent, mAdapter_child, mAdapter_child_sub;

    private boolean isPermissionGranted;
    private Boolean location = false;
    // Feature keys enabled for the user, filled by the dashboard call
    String features = "not load";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashbaord_new);
        ctx=TabAcivity.this;

        // Reads deviceId from the second preferences file. A missing key logs an empty string,
        // because getFromPrefs2 defaults to "".
        Log.d("token_id",getFromPrefs2("deviceId"));

        m_shared_pref = new M_Shared_Pref(ctx);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        photos = m_shared_pref.getPrefranceStringValue("Logo");
        System.out.println("AAAAAAAAA" + cid + ":" + id + ":" );
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // Customers are keyed by their own id. From here on, cid equals id for them, while other
        // user types keep the stored CID.
        if(user_type.equalsIgnoreCase("Customer")){
            cid=id;

        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Three pages with a limit of 2 keep every page attached at once. Switching tabs does not
        // tear down and rebuild a neighbour page.
        viewPager.setOffscreenPageLimit(2);
        // The adapter must be set before tabLayout.setupWithViewPager below. The tab count comes
        // from this adapter's getCount.
        setupViewPager(viewPager);
        map = (FloatingActionButton) findViewById(R.id.map);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchIntent(MapsActivity.class, false);
            }
        });


        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager. Before that, getTabAt(i) has no tabs to return, and
        // setCustomView would fail on a null tab.
        setupTabIcons();

        navi_button = (ImageView) findViewById(R.id.navi_button);
        navi_button.setOnClickListener(this);
        navigation_ll = (LinearLayout) findViewById(R.id.navigation_ll);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigation_ll = (LinearLayout) findViewById(R.id.navigation_ll);
        name_navigation = (TextView) findViewById(R.id.name_navigation);
        navigation_ll_sub = (LinearLayout) findViewById(R.id.navigation_ll_sub);
        name_navigation_sub = (TextView) findViewById(R.id.name_navigation_sub);
        home_navigation = (TextView) findViewById(R.id.home_navigation);

        back_navigation = (ImageView) findViewById(R.id.back_navigation);
        back_navigation.setOnClickListener(this);
        back_navigation_sub = (ImageView) findViewById(R.id.back_navigation_sub);
        back_navigation_sub.setOnClickListener(this);



        // The top level shows the main menu from NavigationList(). It is the only RecyclerView
        // whose visibility is left at its layout default here; later clicks switch it with the
        // other two.
        dashboard_recycle_parent = (RecyclerView) findViewById(R.id.dashboard_recycle_parent);
        horizontallist = new ArrayList<>();
        mAdapter_parent = new NavigationAdapter(ctx, horizontallist);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        dashboard_recycle_parent.setLayoutManager(layoutManager);
        dashboard_recycle_parent.setAdapter(mAdapter_parent);


        dashboard_recycle_child = (RecyclerView) findViewById(R.id.dashboard_recycle_child);
        mAdapter_child = new NavigationAdapter(ctx, horizontallist);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        dashboard_recycle_child.setLayoutManager(layoutManager1);
        dashboard_recycle_child.setAdapter(mAdapter_child);

        dashboard_recycle_child_sub = (RecyclerView) findViewById(R.id.dashboard_recycle_child_sub);
        mAdapter_child_sub = new NavigationAdapter(ctx, horizontallist);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        dashboard_recycle_child_sub.setLayoutManager(layoutManager2);
        dashboard_recycle_child_sub.setAdapter(mAdapter_child_sub);
        // The dashboard call is only enqueued, so features is still "not load" when NavigationList
        // runs. None of the feature keys checked by Lead() occur in that text. Opening Lead before
        // the response arrives therefore lists only Complete, Total Lead and Report.
        dashboardJson();
        NavigationList();

        // The top level matches entries by their display name. Only "Lead" and "Recording" open a
        // child level. Each clears the shared list, refills it for the child adapter, then hides
        // the parent list and shows the child list with its header.
        dashboard_recycle_parent.addOnItemTouchListener(new RecyclerTouchListener(ctx, dashboard_recycle_parent, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (horizontallist.get(position).getName()) {
                    case "Lead":
                        // The list is cleared before Lead() appends, because Lead() only adds.
                        // Without the clear, the child list would start with the eleven top-level
                        // entries.
                        horizontallist.clear();
                        Lead();
                        dashboard_recycle_parent.setVisibility(View.GONE);
                        dashboard_recycle_child.setVisibility(View.VISIBLE);
                        navigation_ll.setVisibility(View.VISIBLE);
                        navigation_ll_sub.setVisibility(View.GONE);
                        name_navigation.setText("Lead");
                        home_navigation.setVisibility(View.GONE);
                        break;

                    case "Recording":
                        horizontallist.clear();
                        Recording();
                        dashboard_recycle_parent.setVisibility(View.GONE);
                        dashboard_recycle_child.setVisibility(View.VISIBLE);
                        navigation_ll.setVisibility(View.VISIBLE);
                        navigation_ll_sub.setVisibility(View.GONE);
                        name_navigation.setText("Recording");
                        home_navigation.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Child-level taps either open an activity directly or refill the list for the sub level.
        // The position is resolved against horizontallist, which at this point holds the child
        // entries from Lead() or Recording().
        dashboard_recycle_child.addOnItemTouchListener(new RecyclerTouchListener(ctx, dashboard_recycle_child, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Navigationpojo pojo = horizontallist.get(position);
                // Each permission variable is either the flag name itself ("ViewLead",
                // "UpdateLead", "DeleteLead") or an empty string meaning not granted. The target
                // screen receives all three under keys of the same names.
                String view_lead_, update_lead_, delete_lead_;
                switch (pojo.getName()) {
                    case "All Recording":
                        launchIntent(RecordingDirectory.class, false);

                        break;
                    case "Create":
                        launchIntent(CrreateLead.class, false);
                        break;
                    // New Lead passes only a lead_type of new_lead, with no permission flags.
                    case "New Lead":
                        Bundle bundle_new_lead = new Bundle();
                        bundle_new_lead.putString("lead_type","new_lead");
                        launchIntent(NewLead.class, bundle_new_lead, false);
                        break;
                    // Customers get all three flags from the single key PendingLead, while other
                    // users need a separate key per flag. For example, a non-customer whose
                    // features contain PendingViewLead and PendingUpdateLead but not
                    // PendingDeleteLead gets ViewLead and UpdateLead set and DeleteLead as "". A
                    // customer whose features contain PendingLead gets all three.
                    case "Today/Pending":
                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("PendingLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("PendingViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("PendingUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("PendingDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("ViewLead", view_lead_);
                        bundle.putString("UpdateLead", update_lead_);
                        bundle.putString("DeleteLead", delete_lead_);
                        launchIntent(PendingLead.class, bundle, false);
                        break;
                    // This entry is always listed by Lead(). Its flags are decided from the
                    // Pending keys, not from keys of its own, and the Bundle adds a lead_type of
                    // Complete for CompleteLead.
                    case "Complete":
                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("PendingLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("PendingViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("PendingUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("PendingDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_complete = new Bundle();
                        bundle_complete.putString("ViewLead", view_lead_);
                        bundle_complete.putString("UpdateLead", update_lead_);
                        bundle_complete.putString("DeleteLead", delete_lead_);
                        bundle_complete.putString("lead_type", "Complete");
                        launchIntent(CompleteLead.class, bundle_complete, false);
                        break;
                    // The Inactive keys follow the same customer/other split and open WorkingLead
                    // with lead_type Inactive. The sub-level "All Inactive" entry builds an
                    // identical Bundle.
                    case "Inactive":

                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("InactiveLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("InactiveViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("InactiveUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("InactiveDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_inactive = new Bundle();
                        bundle_inactive.putString("ViewLead", view_lead_);
                        bundle_inactive.putString("UpdateLead", update_lead_);
                        bundle_inactive.putString("DeleteLead", delete_lead_);
                        bundle_inactive.putString("lead_type", "Inactive");
                        launchIntent(WorkingLead.class, bundle_inactive, false);
                        break;
                    // Distribution and Lead Source both open WorkingLead with lead_type
                    // distribution_lead. Only lead_type_again tells them apart: distribution_lead
                    // here, source_lead in the next case.
                    case "Distribution":

                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("DistributionLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("DistributionViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("DistributionUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("DistributionDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_distribution_1 = new Bundle();
                        bundle_distribution_1.putString("ViewLead", view_lead_);
                        bundle_distribution_1.putString("UpdateLead", update_lead_);
                        bundle_distribution_1.putString("DeleteLead", delete_lead_);
                        bundle_distribution_1.putString("lead_type", "distribution_lead");
                        bundle_distribution_1.putString("lead_type_again", "distribution_lead");
                        launchIntent(WorkingLead.class, bundle_distribution_1, false);
                        break;
                    // Uses the Source feature keys for the flags. The Bundle keeps lead_type as
                    // distribution_lead and sets lead_type_again to source_lead.
                    case "Lead Source":

                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("SourceLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("SourceViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("SourceUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("SourceDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_source_1 = new Bundle();
                        bundle_source_1.putString("ViewLead", view_lead_);
                        bundle_source_1.putString("UpdateLead", update_lead_);
                        bundle_source_1.putString("DeleteLead", delete_lead_);
                        bundle_source_1.putString("lead_type", "distribution_lead");
                        bundle_source_1.putString("lead_type_again", "source_lead");
                        launchIntent(WorkingLead.class, bundle_source_1, false);
                        break;
                    // Opens the third level instead of an activity. escalate_lead clears and
                    // refills the shared list itself, so no clear is needed here. The header
                    // changes to the sub bar, whose back button returns to the Lead list.
                    case "Escalate Lead":
                        escalate_lead();

                        dashboard_recycle_parent.setVisibility(View.GONE);
                        dashboard_recycle_child.setVisibility(View.GONE);
                        dashboard_recycle_child_sub.setVisibility(View.VISIBLE);
                        navigation_ll.setVisibility(View.GONE);
                        navigation_ll_sub.setVisibility(View.VISIBLE);
                        name_navigation_sub.setText("Lead - Escalate Lead");
                        break;
                    // Like Escalate Lead, this fills the sub level through Lead_totallead, which
                    // clears the list first. Which entries appear depends on the Pending, Working,
                    // Approved, Rejected, Inactive and Total keys in features.
                    case "Total Lead":
                        Lead_totallead();

                        dashboard_recycle_parent.setVisibility(View.GONE);
                        dashboard_recycle_child.setVisibility(View.GONE);
                        dashboard_recycle_child_sub.setVisibility(View.VISIBLE);
                        navigation_ll.setVisibility(View.GONE);
                        navigation_ll_sub.setVisibility(View.VISIBLE);
                        name_navigation_sub.setText("Lead - Total Lead");
                        break;
                    // Report ignores features and user type. It always passes all three flags as
                    // granted, plus lead_type Complete, to Daily_work_report.
                    case "Report":

                        Bundle bundle_report = new Bundle();
                        bundle_report.putString("ViewLead", "ViewLead");
                        bundle_report.putString("UpdateLead", "UpdateLead");
                        bundle_report.putString("DeleteLead", "DeleteLead");
                        bundle_report.putString("lead_type", "Complete");
                        launchIntent(Daily_work_report.class, bundle_report, false);
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Sub-level taps read horizontallist, which now holds the entries from Lead_totallead or
        // escalate_lead. The labels here are matched separately from the child handler, so
        // "Complete" in this list opens a different screen than "Complete" in the Lead list.
        dashboard_recycle_child_sub.addOnItemTouchListener(new RecyclerTouchListener(ctx, dashboard_recycle_child_sub, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Navigationpojo pojo = horizontallist.get(position);
                String view_lead_, update_lead_, delete_lead_;
                switch (pojo.getName()) {
                    // New Pending reuses NewLead with lead_type total_new_pending and passes no
                    // permission flags.
                    case "New Pending":
                        Bundle bundle_new_lead = new Bundle();
                        bundle_new_lead.putString("lead_type","total_new_pending");
                        launchIntent(NewLead.class, bundle_new_lead, false);
                        break;
                    // The Working keys set the flags in the usual way: the one key WorkingLead for
                    // customers, and WorkingViewLead, WorkingUpdateLead and WorkingDeleteLead for
                    // others. lead_type Working selects the list in WorkingLead.
                    case "Working Lead":

                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("WorkingLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("WorkingViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("WorkingUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("WorkingDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_working_lead = new Bundle();
                        bundle_working_lead.putString("lead_type", "Working");
                        bundle_working_lead.putString("ViewLead", view_lead_);
                        bundle_working_lead.putString("UpdateLead", update_lead_);
                        bundle_working_lead.putString("DeleteLead", delete_lead_);
                        launchIntent(WorkingLead.class, bundle_working_lead, false);
                        break;

                    // The Closed entry is gated and flagged by the Approved keys, and opens
                    // WorkingLead with lead_type Closed.
                    case "Closed":
                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("ApprovedLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("ApprovedViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("ApprovedUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("ApprovedDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_closed = new Bundle();
                        bundle_closed.putString("lead_type", "Closed");
                        bundle_closed.putString("ViewLead", view_lead_);
                        bundle_closed.putString("UpdateLead", update_lead_);
                        bundle_closed.putString("DeleteLead", delete_lead_);
                        launchIntent(WorkingLead.class, bundle_closed, false);
                        break;
                    // The Rejected entry follows the same pattern with the Rejected keys and
                    // lead_type Rejected.
                    case "Rejected":
                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("RejectedLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("RejectedViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("RejectedUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("RejectedDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }

                        Bundle bundle_rejected = new Bundle();
                        bundle_rejected.putString("lead_type", "Rejected");
                        bundle_rejected.putString("ViewLead", view_lead_);
                        bundle_rejected.putString("UpdateLead", update_lead_);
                        bundle_rejected.putString("DeleteLead", delete_lead_);
                        launchIntent(WorkingLead.class, bundle_rejected, false);
                        break;
                    case "All Inactive":
                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("InactiveLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("InactiveViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("InactiveUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("InactiveDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_allInactive = new Bundle();
                        bundle_allInactive.putString("ViewLead", view_lead_);
                        bundle_allInactive.putString("UpdateLead", update_lead_);
                        bundle_allInactive.putString("DeleteLead", delete_lead_);
                        bundle_allInactive.putString("lead_type", "Inactive");
                        launchIntent(WorkingLead.class, bundle_allInactive, false);
                        break;
                    // The All Lead entry uses the Total keys and lead_type All.
                    case "All Lead":
                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("TotalLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("TotalViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("TotalUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("TotalDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_allLead = new Bundle();
                        bundle_allLead.putString("ViewLead", view_lead_);
                        bundle_allLead.putString("UpdateLead", update_lead_);
                        bundle_allLead.putString("DeleteLead", delete_lead_);
                        bundle_allLead.putString("lead_type", "All");
                        launchIntent(WorkingLead.class, bundle_allLead, false);
                        break;

                    // Both escalate sub-entries take their flags from the Escalate keys. They
                    // differ only in lead_type: EscalatePending here, EscalateComplete in the next
                    // case.
                    case "Pending":

                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("EscalateLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("EscalateViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("EscalateUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("EscalateDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_allPending = new Bundle();
                        bundle_allPending.putString("ViewLead", view_lead_);
                        bundle_allPending.putString("UpdateLead", update_lead_);
                        bundle_allPending.putString("DeleteLead", delete_lead_);
                        bundle_allPending.putString("lead_type", "EscalatePending");
                        launchIntent(WorkingLead.class, bundle_allPending, false);
                        break;

                    // This branch runs only for taps on the sub-level list. There "Complete" comes
                    // from escalate_lead, so it opens WorkingLead with lead_type EscalateComplete
                    // instead of CompleteLead.
                    case "Complete":

                        if (user_type.equalsIgnoreCase("Customer")) {
                            if ((features).contains("EscalateLead")) {
                                view_lead_ = "ViewLead";
                                update_lead_ = "UpdateLead";
                                delete_lead_ = "DeleteLead";
                            } else {
                                view_lead_ = "";
                                update_lead_ = "";
                                delete_lead_ = "";
                            }
                        } else {
                            if ((features).contains("EscalateViewLead")) {
                                view_lead_ = "ViewLead";
                            } else {
                                view_lead_ = "";
                            }

                            if ((features).contains("EscalateUpdateLead")) {
                                update_lead_ = "UpdateLead";
                            } else {
                                update_lead_ = "";
                            }

                            if ((features).contains("EscalateDeleteLead")) {
                                delete_lead_ = "DeleteLead";
                            } else {
                                delete_lead_ = "";
                            }
                        }
                        Bundle bundle_allEscalate = new Bundle();
                        bundle_allEscalate.putString("ViewLead", view_lead_);
                        bundle_allEscalate.putString("UpdateLead", update_lead_);
                        bundle_allEscalate.putString("DeleteLead", delete_lead_);
                        bundle_allEscalate.putString("lead_type", "EscalateComplete");
                        launchIntent(WorkingLead.class, bundle_allEscalate, false);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        more = (ImageView) findViewById(R.id.more);
        more.setOnClickListener(this);
    }

    /**
     * Fetches the dashboard for the stored user_type and id on a background thread. The callbacks
     * run later on the main thread. Until a response is handled, features keeps its previous
     * value, so every gated Lead entry and flag stays off.
     */
    private void dashboardJson() {
        apiInterface.dashboardInfo(user_type,id).enqueue(new Callback<DashboardPojo>() {
            @Override
            public void onResponse(Call<DashboardPojo> call, Response<DashboardPojo> response) {
                // In Retrofit, body() is null for non-success HTTP responses. In that case nothing
                // is shown and features is left as it was.
                DashboardPojo body = response.body();
                if (body != null) {
                    System.out.println("------------Success_for_features----------------"+"https://crm.example/json/dashboard.php?usertype="+user_type+"&id="+id);
                    // Features are stored, and the message toast is shown, only when getError()
                    // equals true. Any other value leaves features unchanged without a message.
                    if (body.getError().equals(true)) {
                        TastyToast.makeText(ctx, body.getMsg(), Toast.LENGTH_LONG, TastyToast.SUCCESS);
                        // Later clicks read this value, not a copy. Lists built before this point
                        // are not rebuilt until the user navigates to them again.
                        features =body.getFeatures();
                        System.out.println("features_features"+features);
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                // On failure the call is cancelled and features is left unchanged. Nothing retries
                // the request while this activity lives.
                call.cancel();
            }
        });
    }

    /**
     * Replaces the default tab views with an inflated custom_tab whose label shows the title with
     * the icon on its left. The loop is fixed at three and assumes the pager adapter produced
     * exactly that many tabs.
     */
    private void setupTabIcons() {
        for (int i = 0; i < 3; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout tabOne = (LinearLayout) inflater.inflate(R.layout.custom_tab, null);
            TextView tv = (TextView) tabOne.findViewById(R.id.txtLabel);
            tv.setText(" " + tabTitles[i]);
            tv.setCompoundDrawablesWithIntrinsicBounds(tabIcons[i], 0, 0, 0);
            // Only the TextView found inside the inflated layout is set as the tab's custom view,
            // not the outer LinearLayout.
            tabLayout.getTabAt(i).setCustomView(tv);
        }
    }

    int view_pager_position;

    private void setupViewPager(ViewPager viewPager) {
        // The pager has no adapter yet, so this reads the ViewPager's starting item, 0 for a newly
        // created pager.
        view_pager_position = viewPager.getCurrentItem();
        System.out.println("fragment_position_view_pager_position" + view_pager_position);
        // The three addFrag calls set getCount to 3 and supply the empty page titles. The fragment
        // instances passed in are only stored in the list.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new HomeFragment(), "");
        adapter.addFrag(new HomeFragmentTwo(), "");
        adapter.addFrag(new GraphFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Page count and titles come from the lists filled by addFrag. The fragment for each page is
     * created in getItem.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment for a position is not yet held by
         * the FragmentManager. The returned fragment is then reused, so a new instance here is
         * made once per position, not on every swipe.
         */
        @Override
        public Fragment getItem(int position) {

            System.out.println("fragment_position" + String.valueOf(position));

            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new HomeFragmentTwo();
                case 2:
                    return new GraphFragment();
            }
            // Positions beyond 2 return null. getCount stays at 3 only while exactly three pages
            // are added in setupViewPager.
            return null;
        }

        @Override
        public int getCount() {
            // The count is the number of addFrag calls, which setupViewPager makes three times.
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index is into the titles given to addFrag. Each is empty here, so TabLayout's
            // default title text is blank and setupTabIcons supplies the visible label.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Handles the header buttons. Back buttons rebuild the previous drawer level in the shared
     * list and switch visibility to match. The more button opens the popup menu, and the
     * navigation button toggles the drawer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns from the child level to the top menu. The list is cleared before
            // NavigationList appends its eleven entries, and the home header is shown again.
            case R.id.back_navigation:
                horizontallist.clear();
                NavigationList();
                dashboard_recycle_parent.setVisibility(View.VISIBLE);
                dashboard_recycle_child.setVisibility(View.GONE);
                dashboard_recycle_child_sub.setVisibility(View.GONE);
                navigation_ll.setVisibility(View.GONE);
                navigation_ll_sub.setVisibility(View.GONE);
                home_navigation.setVisibility(View.VISIBLE);
                break;
            // Returns from the sub level to the Lead list. The list is rebuilt with Lead(), which
            // notifies the child adapter, and the child RecyclerView is made visible. The entries
            // again reflect the current features.
            case R.id.back_navigation_sub:
                horizontallist.clear();
                Lead();
                dashboard_recycle_parent.setVisibility(View.GONE);
                dashboard_recycle_child.setVisibility(View.VISIBLE);
                dashboard_recycle_child_sub.setVisibility(View.GONE);
                navigation_ll.setVisibility(View.VISIBLE);
                navigation_ll_sub.setVisibility(View.GONE);
                name_navigation.setText("Lead");
                home_navigation.setVisibility(View.GONE);
                break;

            case R.id.more:

                // The popup is anchored to the more icon and rebuilt on every tap, with a new
                // listener each time.
                PopupMenu popup = new PopupMenu(ctx, more);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.more, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Menu items are matched by their visible title. Changing a title in the
                        // menu resource without changing these strings leaves that item doing
                        // nothing.
                        switch (item.getTitle().toString()) {
                            case "Logout":
                                // Marks the user as logged out before opening the login screen.
                                // finish() removes this activity so back does not return to the
                                // dashboard.
                                m_shared_pref.setPrefranceValue("IsLoggedIn", false);
                                TastyToast.makeText(ctx, "Logout Sucessfully", Toast.LENGTH_LONG, TastyToast.SUCCESS);
                                launchIntent(LoginActivity.class, false);
                                finish();
                                break;
                            case "Recharge":
                                TastyToast.makeText(ctx, "Recharge", Toast.LENGTH_LONG, TastyToast.INFO);
                                break;
                            case "My Profile":
                                TastyToast.makeText(ctx, "My Profile", Toast.LENGTH_LONG, TastyToast.INFO);
                                launchIntent(ProfileActivity.class, false);
                                break;
                            case "Remain Mail":
                                TastyToast.makeText(ctx, "Remain Mail", Toast.LENGTH_LONG, TastyToast.INFO);
                                break;
                            case "Trans/Promo":
                                break;
                        }


                        // Returning true tells PopupMenu the click was handled for every item,
                        // including titles with no matching case.
                        return true;
                    }
                });
                popup.show();

                break;

            case R.id.navi_button:

                // Toggles the drawer anchored at the start edge: closes it if open, otherwise
                // opens it.
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
        }
    }

    /**
     * Requires two back presses within two seconds to leave. For example, a press at 0 ms shows
     * the toast and sets the flag, and a press at 1500 ms calls super. A second press at 2500 ms
     * finds the flag cleared and only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please again to close Nivesh Global", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the runnable runs there after 2000 ms and
        // resets the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Reads a string from the first private preferences file, returning "" when the key is absent.
     */
    public String getFromPrefs(String key) {
        SharedPreferences preferences = getSharedPreferences("XYZ", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
    /**
     * Same lookup in the second preferences file, which onCreate uses for deviceId. A missing key
     * also yields "".
     */
    public String getFromPrefs2(String key) {
        SharedPreferences preferences = getSharedPreferences("AYON", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
    /**
     * Appends the eleven top-level entries with ids "1" to "11" and refreshes the parent adapter.
     * It does not clear the list, so callers must clear horizontallist first or the entries are
     * appended after the old ones.
     */
    private void NavigationList() {
        Navigationpojo navigationpojo = new Navigationpojo("1", "Lead");
        horizontallist.add(navigationpojo);
        Navigationpojo navigationpojo2 = new Navigationpojo("2", "Recording");
        horizontallist.add(navigationpojo2);
        Navigationpojo navigationpojo3 = new Navigationpojo("3", "Project");
        horizontallist.add(navigationpojo3);
        Navigationpojo navigationpojo4 = new Navigationpojo("4", "Booking");
        horizontallist.add(navigationpojo4);
        Navigationpojo navigationpojo5 = new Navigationpojo("5", "Payment");
        horizontallist.add(navigationpojo5);
        Navigationpojo navigationpojo7 = new Navigationpojo("6", "Employee");
        horizontallist.add(navigationpojo7);
        Navigationpojo navigationpojo8 = new Navigationpojo("7", "Target");
        horizontallist.add(navigationpojo8);
        Navigationpojo navigationpojo9 = new Navigationpojo("8", "Expenses");
        horizontallist.add(navigationpojo9);
        Navigationpojo navigationpojo10 = new Navigationpojo("9", "Reminder");
        horizontallist.add(navigationpojo10);
        Navigationpojo navigationpojo11 = new Navigationpojo("10", "Template");
        horizontallist.add(navigationpojo11);
        Navigationpojo navigationpojo12 = new Navigationpojo("11", "Setting");
        horizontallist.add(navigationpojo12);
        // Only the parent adapter is notified. The child and sub adapters share this list but are
        // hidden at this level.
        mAdapter_parent.notifyDataSetChanged();
    }

    /**
     * Builds the Lead child list in a fixed order. Complete, Total Lead and Report are always
     * added, and the other seven appear only when their key occurs anywhere in features, since
     * contains is a substring test. For example, features containing only PendingLead and
     * EscalateLead give Today/Pending, Complete, Escalate Lead, Total Lead and Report. The method
     * appends without clearing.
     */
    private void Lead() {
        if ((features).contains("CreateLead")) {
            Navigationpojo navigationpojo3 = new Navigationpojo("1", "Create");
            horizontallist.add(navigationpojo3);
        }
        if ((features).contains("AyonLead")) {
            Navigationpojo navigationpojo2 = new Navigationpojo("2", "New Lead");
            horizontallist.add(navigationpojo2);
        }
        if ((features).contains("PendingLead")) {
            Navigationpojo navigationpojo = new Navigationpojo("3", "Today/Pending");
            horizontallist.add(navigationpojo);
        }

        // Complete is added without a feature check, so it stays visible even when its flags all
        // come out empty in the click handler.
        Navigationpojo navigationpojo1 = new Navigationpojo("4", "Complete");
        horizontallist.add(navigationpojo1);

        if ((features).contains("InactiveLead")) {
            Navigationpojo navigationpojo = new Navigationpojo("5", "Inactive");
            horizontallist.add(navigationpojo);
        }
        if ((features).contains("DistributionLead")) {
            Navigationpojo navigationpojo = new Navigationpojo("6", "Distribution");
            horizontallist.add(navigationpojo);
        }
        if ((features).contains("SourceLead")) {
            Navigationpojo navigationpojo = new Navigationpojo("7", "Lead Source");
            horizontallist.add(navigationpojo);
        }

        if ((features).contains("EscalateLead")) {
            Navigationpojo navigationpojo = new Navigationpojo("8", "Escalate Lead");
            horizontallist.add(navigationpojo);
        }
        // Total Lead is always listed, even if none of its sub-entries' keys are present. In that
        // case Lead_totallead produces an empty sub list.
        Navigationpojo navigationpojo = new Navigationpojo("9", "Total Lead");
        horizontallist.add(navigationpojo);

        Navigationpojo navigationpojo_13 = new Navigationpojo("10", "Report");
        horizontallist.add(navigationpojo_13);
        // Notifies the child adapter, which is bound to dashboard_recycle_child, the list made
        // visible by every caller.
        mAdapter_child.notifyDataSetChanged();
    }

    /**
     * Appends the two Recording child entries and refreshes the child adapter. Like Lead(), it
     * relies on the caller having cleared the list.
     */
    private void Recording() {
        Navigationpojo navigationpojo4 = new Navigationpojo("1", "All Recording");
        horizontallist.add(navigationpojo4);
        Navigationpojo navigationpojo5 = new Navigationpojo("2", "Reports");
        horizontallist.add(navigationpojo5);
        mAdapter_child.notifyDataSetChanged();
    }

    /**
     * Builds the Total Lead sub list from six independent feature checks. With none of the keys
     * present the list is empty, and the sub level shows no entries.
     */
    private void Lead_totallead() {
        // Clearing here removes the child entries that were visible when Total Lead was tapped.
        // The child handler does not clear before calling this method.
        horizontallist.clear();

        if ((features).contains("PendingLead")) {
            Navigationpojo navigationpojo1 = new Navigationpojo("1", "New Pending");
            horizontallist.add(navigationpojo1);
        }

        if ((features).contains("WorkingLead")) {
            Navigationpojo navigationpojo4 = new Navigationpojo("2", "Working Lead");
            horizontallist.add(navigationpojo4);
        }
        if ((features).contains("ApprovedLead")) {
            Navigationpojo navigationpojo2 = new Navigationpojo("3", "Closed");
            horizontallist.add(navigationpojo2);
        }

        if ((features).contains("RejectedLead")) {
            Navigationpojo navigationpojo2 = new Navigationpojo("4", "Rejected");
            horizontallist.add(navigationpojo2);
        }

        if ((features).contains("InactiveLead")) {
            Navigationpojo navigationpojo2 = new Navigationpojo("5", "All Inactive");
            horizontallist.add(navigationpojo2);
        }

        if ((features).contains("TotalLead")) {
            Navigationpojo navigationpojo2 = new Navigationpojo("6", "All Lead");
            horizontallist.add(navigationpojo2);
        }
        // The sub level shows mAdapter_child_sub; the child level keeps mAdapter_child, which
        // Lead() and Recording() notify.
        dashboard_recycle_child_sub.setAdapter(mAdapter_child_sub);
        mAdapter_child_sub.notifyDataSetChanged();
    }

    /**
     * Fills the sub level with the two fixed escalate entries, Pending and Complete, and no
     * feature checks. The sub-level handler gates only their permission flags by the Escalate
     * keys.
     */
    private void escalate_lead() {
        // Clears the Lead child entries first, because the child handler calls this without
        // clearing. Only the two escalate entries remain.
        horizontallist.clear();
        Navigationpojo navigationpojo9 = new Navigationpojo("1", "Pending");
        horizontallist.add(navigationpojo9);
        Navigationpojo navigationpojo10 = new Navigationpojo("2", "Complete");
        horizontallist.add(navigationpojo10);
        dashboard_recycle_child_sub.setAdapter(mAdapter_child_sub);
        mAdapter_child_sub.notifyDataSetChanged();
    }
}
