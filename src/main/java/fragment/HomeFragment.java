/*
 * Shows the lead dashboard. onCreateView inflates the layout, reads the user type and ids from
 * shared preferences, wires each tile to onClick and starts one dashboardJson request. The
 * asynchronous response fills the count labels and the marquee, stores the feature string in the
 * features field and in preferences, greys out tiles through check_features, and builds a
 * twelve-bar monthly chart through AddValuesToBARENTRY and AddValuesToBarEntryLabels. onClick
 * later reads user_type and features to choose which view, update and delete permission strings to
 * pass to the next screen. Pull to refresh relaunches the tab screen rather than repeating the
 * request.
 */
package fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;

import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.TabAcivity;

import baseactivity.BaseFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;

import java.util.ArrayList;

import lead.CompleteLead;
import lead.CrreateLead;
import lead.PendingLead;
import lead.WorkingLead;

import pojo.dashboard.DashboardPojo;
import pojo.dashboard.MonthlyLeadGraph;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for every tile, so all tile clicks land in one switch keyed on
 * the clicked view's id.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    Context context;
    LinearLayout ll_total, ll_today, ll_pending, ll_complete, ll_inactive, ll_closed, ll_rejected, ll_distribution, ll_create_lead;
    TextView textView_marquee;
    BarChart chart;
    BarData BARDATA;
    BarDataSet Bardataset;
    /**
     * Static, so these month values are shared by every instance of this fragment. dashboardJson
     * sets all twelve before AddValuesToBARENTRY reads them.
     */
    static Float Jan, Feb, Mar, Apr, May, June, July, Aug, Sept, Oct, Nov, Dec;
    /**
     * BARENTRY and BarEntryLabels are rebuilt on each successful response, and position i in one
     * pairs with position i in the other.
     */
    ArrayList<BarEntry> BARENTRY;
    ArrayList<String> BarEntryLabels;
    M_Shared_Pref m_shared_pref;
    APIInterface apiInterface;
    /**
     * The placeholder contains none of the feature names. Until a successful response replaces it,
     * every tile that checks features passes empty permission strings and no tile is disabled.
     */
    String user_type, cid, id, features = "not load";
    /**
     * Tile captions that check_features turns red. The *_lead_txt fields on the next line hold the
     * counts taken from the response.
     */
    TextView total_txt, today_txt, pending_txt, today_working_txt, inactive_txt, closed_txt, reject_txt, distribution_txt;
    TextView total_lead_txt, today_lead_txt, pending_lead_txt, complete_lead_txt, inactive_lead_txt, closed_lead_txt, reject_lead_txt;
    /**
     * Created once per view. Each successful response appends its graph entries, so entries from
     * an earlier response on the same view would stay in the list.
     */
    ArrayList<MonthlyLeadGraph> monthlyLeadGraphs;
    ImageView navi_button;
    /**
     * Shown when the request starts and closed in both callbacks, including when the response body
     * is null.
     */
    private MyDialog dialog;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancesState) {
        view = inflater.inflate(R.layout.home_dashboard, container, false);
        // The activity is kept as the context for the preferences helper and for the toasts shown
        // later from the network callback.
        context = getActivity();

        monthlyLeadGraphs = new ArrayList<>();

        dialog = new MyDialog(getActivity());
        m_shared_pref = new M_Shared_Pref(context);
        // Must be built before dashboardJson runs, because that method makes its call through this
        // interface.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        System.out.println("AAAAAAAAA" + cid + ":" + id);
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // The comparison ignores case, so a stored value of "customer" also takes this branch. For
        // a Customer, cid is replaced by the user id.
        if (user_type.equalsIgnoreCase("Customer")) {
            cid = id;
        }


        // Bar chart
        chart = (BarChart) view.findViewById(R.id.chart1);
        ll_create_lead = (LinearLayout) view.findViewById(R.id.ll_create_lead);
        ll_total = (LinearLayout) view.findViewById(R.id.ll_total);
        ll_today = (LinearLayout) view.findViewById(R.id.ll_today);
        ll_pending = (LinearLayout) view.findViewById(R.id.ll_pending);
        ll_complete = (LinearLayout) view.findViewById(R.id.ll_complete);
        ll_inactive = (LinearLayout) view.findViewById(R.id.ll_inactive);
        ll_closed = (LinearLayout) view.findViewById(R.id.ll_closed);
        ll_rejected = (LinearLayout) view.findViewById(R.id.ll_rejected);
        ll_distribution = (LinearLayout) view.findViewById(R.id.ll_distribution);
        textView_marquee = (TextView) view.findViewById(R.id.textView_marquee);

        total_txt = (TextView) view.findViewById(R.id.total_txt);
        today_txt = (TextView) view.findViewById(R.id.today_txt);
        pending_txt = (TextView) view.findViewById(R.id.pending_txt);
        today_working_txt = (TextView) view.findViewById(R.id.today_working_txt);
        inactive_txt = (TextView) view.findViewById(R.id.inactive_txt);
        closed_txt = (TextView) view.findViewById(R.id.closed_txt);
        reject_txt = (TextView) view.findViewById(R.id.reject_txt);
        distribution_txt = (TextView) view.findViewById(R.id.distribution_txt);

        // Listeners are attached before dashboardJson is called, so a tile can be clicked while
        // the request is still pending. onClick then sees the placeholder features value, and
        // every permission string comes out empty.
        ll_today.setOnClickListener(this);
        ll_create_lead.setOnClickListener(this);
        ll_total.setOnClickListener(this);
        ll_pending.setOnClickListener(this);
        ll_complete.setOnClickListener(this);
        ll_inactive.setOnClickListener(this);
        ll_closed.setOnClickListener(this);
        ll_rejected.setOnClickListener(this);
        ll_distribution.setOnClickListener(this);

        total_lead_txt = (TextView) view.findViewById(R.id.total_lead_txt);
        today_lead_txt = (TextView) view.findViewById(R.id.today_lead_txt);
        pending_lead_txt = (TextView) view.findViewById(R.id.pending_lead_txt);
        complete_lead_txt = (TextView) view.findViewById(R.id.complete_lead_txt);
        inactive_lead_txt = (TextView) view.findViewById(R.id.inactive_lead_txt);
        closed_lead_txt = (TextView) view.findViewById(R.id.closed_lead_txt);
        reject_lead_txt = (TextView) view.findViewById(R.id.reject_lead_txt);


        // Runs after every view that the response handler writes to has been found. Retrofit's
        // enqueue returns at once and, on Android, delivers the callback on the main thread after
        // onCreateView has returned.
        dashboardJson();

        navi_button = (ImageView) view.findViewById(R.id.navi_button);
        navi_button.setOnClickListener(this);

        //SwipeRefreshLayout
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);

        //Pull to refresh reloads the tab screen
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Relaunches the tab activity instead of calling dashboardJson again. The spinner
                // is stopped at once rather than when fresh data arrives.
                launchIntent(TabAcivity.class, true);
                //Stop animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });



        return view;
    }


    private void dashboardJson() {

        dialog.ShowProgressDialog();
        // The request sends user_type and id. cid is not passed.
        Call<DashboardPojo> call = apiInterface.dashboardInfo(user_type, id);
        call.enqueue(new Callback<DashboardPojo>() {
            @Override
            public void onResponse(Call<DashboardPojo> call, Response<DashboardPojo> response) {
                // Retrofit returns a null body for a non-success HTTP status or an empty body. In
                // that case only the progress dialog is closed, and no toast or data appears.
                DashboardPojo pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------https://api.example/json/dashboard.php?usertype=" + user_type + "&id=" + id);
                    // When getError() equals true, the message is shown as a success toast and the
                    // screen is filled. Any other value shows the same message as an error toast
                    // and leaves the tiles and chart untouched.
                    if (pojo.getError().equals(true)) {
                        TastyToast.makeText(context, pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // features must be assigned before check_features runs, because that
                        // method reads the field rather than taking a parameter.
                        features = pojo.getFeatures();
                        check_features();

                        // Counts are set straight from the response getters. Each label shows
                        // whatever text the server sent.
                        total_lead_txt.setText(pojo.getTotalLead());
                        today_lead_txt.setText(pojo.getTodayLead());
                        pending_lead_txt.setText(pojo.getPendingLead());
                        complete_lead_txt.setText(pojo.getCompleteLead());
                        inactive_lead_txt.setText(pojo.getInactiveLead());
                        closed_lead_txt.setText(pojo.getClosedLead());
                        reject_lead_txt.setText(pojo.getRejected());
                        textView_marquee.setText(pojo.getAlerts());

                        // The same feature string is also saved in shared preferences under the
                        // USER_DATA key.
                        m_shared_pref.setPrefranceValue("USER_DATA", pojo.getFeatures());

                        //Get monthly graph data
                        monthlyLeadGraphs.addAll(pojo.getMonthlyLeadGraph());
                        // Each pass overwrites all twelve month fields, so only the last graph
                        // entry reaches the chart; with no entry every month is 0.
                        Jan = Feb = Mar = Apr = May = June = July = Aug = Sept = Oct = Nov = Dec = 0f;
                        // Float.valueOf turns each month value into a Float. For example, a
                        // January value of "7" becomes 7.0f and is drawn as a bar of height 7 at
                        // index 0.
                        for (int i = 0; i < monthlyLeadGraphs.size(); i++) {
                            Jan = Float.valueOf(monthlyLeadGraphs.get(i).getJan());
                            Feb = Float.valueOf(monthlyLeadGraphs.get(i).getFeb());
                            Mar = Float.valueOf(monthlyLeadGraphs.get(i).getMar());
                            Apr = Float.valueOf(monthlyLeadGraphs.get(i).getApr());
                            May = Float.valueOf(monthlyLeadGraphs.get(i).getMay());
                            June = Float.valueOf(monthlyLeadGraphs.get(i).getJune());
                            July = Float.valueOf(monthlyLeadGraphs.get(i).getJuly());
                            Aug = Float.valueOf(monthlyLeadGraphs.get(i).getAug());
                            Sept = Float.valueOf(monthlyLeadGraphs.get(i).getSept());
                            Oct = Float.valueOf(monthlyLeadGraphs.get(i).getOct());
                            Nov = Float.valueOf(monthlyLeadGraphs.get(i).getNov());
                            Dec = Float.valueOf(monthlyLeadGraphs.get(i).getDec());
                        }

                        //Enter graph data
                        BARENTRY = new ArrayList<>();
                        BarEntryLabels = new ArrayList<>();
                        // Values are added before labels, but only the matching order of the two
                        // lists matters. The BarData constructor below needs both to be filled.
                        AddValuesToBARENTRY();
                        AddValuesToBarEntryLabels();

                        // "Monthly Lead Report" is the dataset label shown in the chart legend.
                        Bardataset = new BarDataSet(BARENTRY, "Monthly Lead Report");
                        BARDATA = new BarData(BarEntryLabels, Bardataset);

                        // The colour template has fewer colours than there are bars, so the
                        // colours repeat in a cycle across the twelve bars.
                        Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
                        chart.setData(BARDATA);// set the data and list of labels into chart
                        // The bars grow upward from zero over 3000 milliseconds after the data is
                        // set.
                        chart.animateY(3000);
                        chart.setDescription("Lead Report 2018");  // set the description
                    } else {
                        TastyToast.makeText(context, pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<DashboardPojo> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted. The user
                // sees a retry toast, and the dialog is closed so the screen does not stay
                // blocked.
                System.out.println("------------Failure----------------");
                TastyToast.makeText(context, "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Colours the label red and disables each tile whose feature name is absent from the feature
     * string. Tiles are never re-enabled here, and the complete and create tiles are never disabled.
     * Names are matched as substrings, so a name contained in a longer feature name also counts as
     * present.
     */
    private void check_features() {
        // For example, with features "TodayLead,PendingLead" the today and pending tiles stay as
        // they are. The total, inactive, closed, rejected and distribution tiles turn red and are
        // disabled, and a disabled tile does not deliver touch clicks.
        if (!features.contains("TotalLead")) {
            total_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_total.setEnabled(false);
        }
        if (!features.contains("TodayLead")) {
            today_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_today.setEnabled(false);
        }
        if (!features.contains("PendingLead")) {
            pending_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_pending.setEnabled(false);
        }
        if (!features.contains("InactiveLead")) {
            inactive_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_inactive.setEnabled(false);
        }
        // The closed tile is governed by the ApprovedLead feature name, not by a name containing
        // "Closed".
        if (!features.contains("ApprovedLead")) {
            closed_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_closed.setEnabled(false);
        }
        if (!features.contains("RejectedLead")) {
            reject_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_rejected.setEnabled(false);
        }
        if (!features.contains("DistributionLead")) {
            distribution_txt.setTextColor(Color.parseColor("#ff5252"));
            ll_distribution.setEnabled(false);
        }

    }

    @Override
    public void onClick(View view) {
        // Each permission starts empty, so a missing feature sends an empty string rather than
        // leaving the key out of the bundle.
        String v_lead = "", u_lead = "", d_lead = "";
        Bundle bundle;
        switch (view.getId()) {

            // Customers get all three permissions from the single TotalLead feature, while other
            // user types need a separate feature for each permission. For example, a non-customer
            // with "TotalViewLead,TotalDeleteLead" sends ViewLead, an empty UpdateLead and
            // DeleteLead.
            case R.id.ll_total:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("TotalLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("TotalViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("TotalUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("TotalDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                // The lead_type value "All" tells WorkingLead which list to show. The inactive,
                // closed, rejected and distribution tiles reuse the same screen with other
                // lead_type values.
                bundle.putString("lead_type", "All");
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                launchIntent(WorkingLead.class, bundle, false);
                break;

            // Opens the create screen with no extras and no feature check. check_features never
            // disables this tile.
            case R.id.ll_create_lead:
                launchIntent(CrreateLead.class, false);
                break;

            // Always passes all three permissions without reading features, and check_features
            // never disables this tile, so every user type gets full access here.
            case R.id.ll_complete:
                bundle = new Bundle();
                bundle.putString("ViewLead", "ViewLead");
                bundle.putString("UpdateLead", "UpdateLead");
                bundle.putString("DeleteLead", "DeleteLead");
                bundle.putString("lead_type", "Complete");
                launchIntent(CompleteLead.class, bundle, false);
                break;

            // Unlike the WorkingLead tiles, no lead_type key is put in this bundle. PendingLead
            // receives only the three permission strings.
            case R.id.ll_pending:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("PendingLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("PendingViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("PendingUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("PendingDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                launchIntent(PendingLead.class, bundle, false);
                break;


            // Uses the same Pending feature names and the same target screen as the pending tile,
            // so the two tiles open PendingLead with identical extras.
            case R.id.ll_today:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("PendingLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("PendingViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("PendingUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("PendingDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                launchIntent(PendingLead.class, bundle, false);
                break;

            // Customers need InactiveLead. Other user types need InactiveViewLead,
            // InactiveUpdateLead or InactiveDeleteLead for the matching permission, and the list
            // is opened with lead_type Inactive.
            case R.id.ll_inactive:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("InactiveLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("InactiveViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("InactiveUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("InactiveDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                bundle.putString("lead_type", "Inactive");
                launchIntent(WorkingLead.class, bundle, false);
                break;


            // Permissions come from the Approved feature names, while the lead_type sent is
            // "Closed".
            case R.id.ll_closed:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("ApprovedLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("ApprovedViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("ApprovedUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("ApprovedDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                bundle.putString("lead_type", "Closed");
                launchIntent(WorkingLead.class, bundle, false);
                break;

            // Same pattern with the Rejected feature names. The list is opened with lead_type
            // Rejected.
            case R.id.ll_rejected:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("RejectedLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("RejectedViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("RejectedUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("RejectedDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                bundle.putString("lead_type", "Rejected");
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                launchIntent(WorkingLead.class, bundle, false);
                break;

            // Both lead_type and lead_type_again carry "distribution_lead". This is the only tile
            // that sets the second key.
            case R.id.ll_distribution:
                if (user_type.equalsIgnoreCase("Customer")) {
                    if (features.contains("DistributionLead")) {
                        v_lead = "ViewLead";
                        u_lead = "UpdateLead";
                        d_lead = "DeleteLead";
                    }
                } else {
                    if (features.contains("DistributionViewLead")) {
                        v_lead = "ViewLead";
                    }
                    if (features.contains("DistributionUpdateLead")) {
                        u_lead = "UpdateLead";
                    }
                    if (features.contains("DistributionDeleteLead")) {
                        d_lead = "DeleteLead";
                    }
                }

                bundle = new Bundle();
                bundle.putString("ViewLead", v_lead);
                bundle.putString("UpdateLead", u_lead);
                bundle.putString("DeleteLead", d_lead);
                bundle.putString("lead_type", "distribution_lead");
                bundle.putString("lead_type_again", "distribution_lead");
                launchIntent(WorkingLead.class, bundle, false);
                break;
        }
    }

    // Filling Values into BARENTRY ArrayList
    public void AddValuesToBARENTRY() {

        // The second argument is the bar's x index. Indexes 0 to 11 line up with the labels added
        // in AddValuesToBarEntryLabels, so both methods must keep the same month order. Each Float
        // month value is unboxed to a float here.
        BARENTRY.add(new BarEntry(Jan, 0));
        BARENTRY.add(new BarEntry(Feb, 1));
        BARENTRY.add(new BarEntry(Mar, 2));
        BARENTRY.add(new BarEntry(Apr, 3));
        BARENTRY.add(new BarEntry(May, 4));
        BARENTRY.add(new BarEntry(June, 5));
        BARENTRY.add(new BarEntry(July, 6));
        BARENTRY.add(new BarEntry(Aug, 7));
        BARENTRY.add(new BarEntry(Sept, 8));
        BARENTRY.add(new BarEntry(Oct, 9));
        BARENTRY.add(new BarEntry(Nov, 10));
        BARENTRY.add(new BarEntry(Dec, 11));

    }


    /**
     * Fills the x-axis labels in the month order AddValuesToBARENTRY uses. A label at position i
     * names the bar whose index is i.
     */
    public void AddValuesToBarEntryLabels() {

        BarEntryLabels.add("Jan");
        BarEntryLabels.add("Feb");
        BarEntryLabels.add("Mar");
        BarEntryLabels.add("Apr");
        BarEntryLabels.add("May");
        BarEntryLabels.add("June");
        BarEntryLabels.add("July");
        BarEntryLabels.add("Aug");
        BarEntryLabels.add("Sept");
        BarEntryLabels.add("Oct");
        BarEntryLabels.add("Nov");
        BarEntryLabels.add("Dec");
    }


    /**
     * Left empty, because all view lookup happens in onCreateView.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Left empty, because dashboard data arrives through the Retrofit callback in dashboardJson.
     */
    @Override
    public void handleData(String data) {

    }
}
