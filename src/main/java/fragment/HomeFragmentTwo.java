/*
 * Fetches the second dashboard for the stored user and draws two bar charts from it: monthly
 * follow-up leads on chart1 and leads per project on chart2. onCreateView reads the user type and
 * id from shared preferences, finds both charts and starts DashboardJson, which shows a progress
 * dialog and sends the request in the background. The response callback fills the twelve static
 * month values and turns them into chart1's data through AddValuesToBARENTRY and
 * AddValuesToBarEntryLabels. It then feeds each project row to AddProjectBar, which grows the
 * chart2 lists and rebinds that chart. The charts, lists and dialog are all set up in onCreateView
 * before the request because the callback writes into them.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;

import ayon.app.niveshglobal.R;

import baseactivity.BaseFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;

import java.util.ArrayList;

import pojo.dashboardTwo.DashboardTwoPojo;
import pojo.dashboardTwo.FolloupLeadGraph;
import pojo.dashboardTwo.ProjectLeadGraph;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentTwo extends BaseFragment implements View.OnClickListener
{
    Context context;
    private View view;
    M_Shared_Pref m_shared_pref;
    ImageView navi_button;

    BarChart chart;
    BarData BARDATA;
    BarDataSet Bardataset;
    ArrayList<BarEntry> BARENTRY;
    ArrayList<String> BarEntryLabels;

    /**
     * These month values are static, so every instance of this fragment shares them, and they keep
     * the values set by the last response.
     */
    static Float Jan, Feb, Mar, Apr, May, June, July, Aug, Sept, Oct, Nov, Dec;

    private MyDialog dialog;
    ArrayList<FolloupLeadGraph> Folloup_Lead_Graph;
    ArrayList<ProjectLeadGraph> projectLeadGraphs;
    APIInterface apiInterface;
    String cid, id, user_type;
    /**
     * BARENTRYTWO and BarEntryLabelsTWO are created once per view and grow by one item per project
     * in AddProjectBar, while the other chart2 fields are replaced on each of those calls.
     */
    ArrayList<BarEntry> BARENTRYTWO;
    BarDataSet BardatasetTWO;
    BarChart chart2;
    BarData BARDATATWO;
    ArrayList<String> BarEntryLabelsTWO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.home_dashboard_two, container, false);
        context = getActivity();

        Folloup_Lead_Graph = new ArrayList<>();
        projectLeadGraphs = new ArrayList<>();
        dialog = new MyDialog(getActivity());
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        System.out.println("AAAAAAAAA" + cid + ":" + id);
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // A customer's own id replaces the stored CID here; the request below sends user_type and
        // id.
        if (user_type.equalsIgnoreCase("Customer"))
        {
            cid = id;
        }
        chart = (BarChart) view.findViewById(R.id.chart1);
        chart2 = (BarChart) view.findViewById(R.id.chart2);
        BARENTRYTWO = new ArrayList<>();
        BarEntryLabelsTWO = new ArrayList<>();
        // Called last, once both charts are found and the chart2 lists exist, since the callback
        // writes into all of them.
        DashboardJson();
        return view;
    }

    private void DashboardJson()
    {
        dialog.ShowProgressDialog();
        // Retrofit runs the call in the background and then invokes one of the two callbacks
        // below.
        apiInterface.dashboard2(user_type, id).enqueue(new Callback<DashboardTwoPojo>()
        {
            @Override
            public void onResponse(Call<DashboardTwoPojo> call, Response<DashboardTwoPojo> response)
            {
                DashboardTwoPojo dashboardTwoPojo = response.body();
                // A null body, as Retrofit gives for an unsuccessful response, skips all chart
                // work and only closes the dialog further down.
                if (dashboardTwoPojo != null)
                {
                    System.out.println("------------Success----------------https://dashboard.example/json/dashboard2.php?usertype=" + user_type + "&id=" + id);
                    // The charts are built only when getError() equals true; any other value shows
                    // the server's message as an error toast instead.
                    if (dashboardTwoPojo.getError().equals(true))
                    {
                        Folloup_Lead_Graph.addAll(dashboardTwoPojo.getFolloupLeadGraph());
                        projectLeadGraphs.addAll(dashboardTwoPojo.getProjectLeadGraph());
                        // Each pass overwrites the twelve month values, so only the last follow-up
                        // row is charted; with no row every month is 0. Float.valueOf throws on a
                        // null or non-numeric month string.
                        Jan = Feb = Mar = Apr = May = June = July = Aug = Sept = Oct = Nov = Dec = 0f;
                        for (int i = 0; i < Folloup_Lead_Graph.size(); i++)
                        {
                            Jan = Float.valueOf(Folloup_Lead_Graph.get(i).getJan());
                            Feb = Float.valueOf(Folloup_Lead_Graph.get(i).getFeb());
                            Mar = Float.valueOf(Folloup_Lead_Graph.get(i).getMar());
                            Apr = Float.valueOf(Folloup_Lead_Graph.get(i).getApr());
                            May = Float.valueOf(Folloup_Lead_Graph.get(i).getMay());
                            June = Float.valueOf(Folloup_Lead_Graph.get(i).getJune());
                            July = Float.valueOf(Folloup_Lead_Graph.get(i).getJuly());
                            Aug = Float.valueOf(Folloup_Lead_Graph.get(i).getAug());
                            Sept = Float.valueOf(Folloup_Lead_Graph.get(i).getSept());
                            Oct = Float.valueOf(Folloup_Lead_Graph.get(i).getOct());
                            Nov = Float.valueOf(Folloup_Lead_Graph.get(i).getNov());
                            Dec = Float.valueOf(Folloup_Lead_Graph.get(i).getDec());
                        }
                        // Fresh lists per response keep chart1 at twelve entries, one per month.
                        BARENTRY = new ArrayList<>();
                        BarEntryLabels = new ArrayList<>();
                        AddValuesToBARENTRY();
                        AddValuesToBarEntryLabels();
                        Bardataset = new BarDataSet(BARENTRY, "Followup Lead Report");
                        // In this BarData form the label list gives the x-axis text and each
                        // entry's second argument is its index into that list, so the Jan value at
                        // index 0 sits under "Jan".
                        BARDATA = new BarData(BarEntryLabels, Bardataset);
                        Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
                        chart.setData(BARDATA);
                        // Animates the bars upward over 3000 ms.
                        chart.animateY(3000);
                        chart.setDescription("Followup Lead Report 2018");
                        // j becomes the x index of the project's bar, matching its position in
                        // BarEntryLabelsTWO; with no project rows chart2 never gets data.
                        for (int j = 0; j < projectLeadGraphs.size(); j++)
                        {
                            String project = projectLeadGraphs.get(j).getProject();
                            String leads = projectLeadGraphs.get(j).getLeads();
                            AddProjectBar(project, leads, j);
                        }
                    }
                    else
                    {
                        TastyToast.makeText(context, dashboardTwoPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Reached on both the null and non-null body paths, so the dialog opened in
                // DashboardJson closes either way.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<DashboardTwoPojo> call, Throwable t)
            {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(context, "Project and Followup graph not load, Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                // The failed call is cancelled and the dialog closed, leaving both charts empty.
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Appends one project bar, then rebuilds the data set and data from the whole accumulated
     * lists and sets them on chart2, so after the last row the chart shows every project. For rows
     * ("A", "5", 0) then ("B", "3", 1), the first call charts one bar of 5 and the second charts
     * bars of 5 and 3 under A and B. Float.valueOf throws on a null or non-numeric leads string.
     */
    private void AddProjectBar(String project, String leads, int i)
    {
        System.out.println("AAABBBCCC" + project + ":" + leads + ":" + i);
        BARENTRYTWO.add(new BarEntry(Float.valueOf(leads), i));

        BarEntryLabelsTWO.add(project);

        BardatasetTWO = new BarDataSet(BARENTRYTWO, "Project Lead Report");
        BARDATATWO = new BarData(BarEntryLabelsTWO, BardatasetTWO);
        BardatasetTWO.setColors(ColorTemplate.COLORFUL_COLORS);
        chart2.setData(BARDATATWO);
        chart2.animateY(3000);
        chart2.setDescription("Project Lead Report 2018");
    }

    @Override
    public void initView(View view)
    {

    }

    @Override
    public void handleData(String data)
    {

    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    // Adding Values to BARENTRY.
    public void AddValuesToBARENTRY()
    {

        // Expects BARENTRY freshly created and the month fields already set, as the response
        // callback arranges; each month's x index is its position in BarEntryLabels, 0 for Jan
        // through 11 for Dec, and the Float fields unbox into each entry's float value.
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

    // Adding Values to BarEntryLabels.
    public void AddValuesToBarEntryLabels()
    {

        // This order must match the x indices in AddValuesToBARENTRY; reordering one list without
        // the other puts values under the wrong month.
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

}
