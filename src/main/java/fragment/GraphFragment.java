/*
 * Fetches lead-rating counts from the dashboard3 call and draws them as a pie chart. onCreateView
 * reads the user values from shared preferences, shows a progress dialog, enqueues the request and
 * then binds the chart. The response callback turns each non-zero category into one slice with a
 * matching label. The dialog is closed in both the response and the failure callback. Tapping a
 * slice shows its value in a toast and logs it.
 */
package fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;

import ayon.app.niveshglobal.R;

import baseactivity.BaseFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.sdsmdg.tastytoast.TastyToast;

import database.App_Info;
import database.M_Shared_Pref;

import java.util.ArrayList;

import pojo.DashboardThreePojo.DashboardThreePojo;
import pojo.DashboardThreePojo.RatingLeadGraph;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GraphFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {

    private View view;
    ArrayList<Entry> entries;
    ArrayList<String> PieEntryLabels;
    PieDataSet pieDataSet;
    PieData pieData;
    PieChart pieChart;
    Context context;
    /**
     * Static, so all instances of this fragment share these fields. Each holds the parsed value
     * from the most recent row.
     */
    static Float none, hot, cold, warm, unrelated, noresponse;
    M_Shared_Pref m_shared_pref;
    APIInterface apiInterface;
    String cid, id, user_type;
    ArrayList<RatingLeadGraph> ratingLeadGraphs;
    private MyDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.graph_fragment, container, false);
        context = getActivity();
        dialog = new MyDialog(getActivity());
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        cid = m_shared_pref.getPrefranceStringValue(App_Info.cid);
        id = m_shared_pref.getPrefranceStringValue(App_Info.id);
        System.out.println("AAAAAAAAA" + cid + ":" + id);
        user_type = m_shared_pref.getPrefranceStringValue(App_Info.user_type);
        if (user_type.equalsIgnoreCase("Customer")) {
            cid = id;
        }
        // Recreated on each onCreateView, so it holds rows only from the request started just
        // below.
        ratingLeadGraphs = new ArrayList<RatingLeadGraph>();
        // The callback uses pieChart, which is assigned on the next line. Retrofit's Android
        // callbacks are posted to the main thread, so they run after this method has returned.
        dashboardJson();
        pieChart = (PieChart) view.findViewById(R.id.piechart);
        pieChart.setOnChartValueSelectedListener(this);
        return view;
    }

    private void dashboardJson() {
        // Closed again at the end of onResponse and in onFailure, so every outcome of the request
        // dismisses it.
        dialog.ShowProgressDialog();
        apiInterface.dashboard3(user_type, id).enqueue(new Callback<DashboardThreePojo>() {
            @Override
            public void onResponse(Call<DashboardThreePojo> call, Response<DashboardThreePojo> response) {
                DashboardThreePojo pojo = response.body();
                // If the body is null, nothing is drawn, but the dialog is still closed below.
                if (pojo != null) {
                    System.out.println("------------Success----------------" + "https://rms.example/json/dashboard3.php?usertype=" + user_type + "&id=" + id);
                    // The chart is built only when getError() equals true. Any other value shows
                    // the server's getMsg() text instead.
                    if (pojo.getError().equals(true)) {
                        ratingLeadGraphs.addAll(pojo.getRatingLeadGraph());
                        // entries and PieEntryLabels are recreated for each row, so the data set
                        // built after the loop holds only the last row's slices.
                        for (int i = 0; i < ratingLeadGraphs.size(); i++) {
                            // Float.valueOf parses the string and throws NumberFormatException if
                            // the text is not a number.
                            none = Float.valueOf(ratingLeadGraphs.get(i).getNone());
                            hot = Float.valueOf(ratingLeadGraphs.get(i).getHot());
                            cold = Float.valueOf(ratingLeadGraphs.get(i).getCold());
                            warm = Float.valueOf(ratingLeadGraphs.get(i).getWarm());
                            unrelated = Float.valueOf(ratingLeadGraphs.get(i).getUnrelated());
                            noresponse = Float.valueOf(ratingLeadGraphs.get(i).getNoResponse());

                            entries = new ArrayList<>();
                            PieEntryLabels = new ArrayList<String>();

                            // The zero test compares text, so only the exact string "0" drops a
                            // category; "0.0" would still get a slice.
                            if (!ratingLeadGraphs.get(i).getNone().equalsIgnoreCase("0")) {
                                // The second argument is the slice's x index, which names its
                                // label in PieEntryLabels, so it counts the slices added so far.
                                entries.add(new BarEntry(none, entries.size()));
                                PieEntryLabels.add("None");
                            }
                            // Example: with none "0", hot "5" and cold "3", Hot gets x index 0 and
                            // Cold gets 1, and the labels are ["Hot", "Cold"].
                            if (!ratingLeadGraphs.get(i).getHot().equalsIgnoreCase("0")) {
                                entries.add(new BarEntry(hot, entries.size()));
                                PieEntryLabels.add("Hot");
                            }
                            if (!ratingLeadGraphs.get(i).getCold().equalsIgnoreCase("0")) {
                                entries.add(new BarEntry(cold, entries.size()));
                                PieEntryLabels.add("Cold");
                            }
                            if (!ratingLeadGraphs.get(i).getWarm().equalsIgnoreCase("0")) {
                                entries.add(new BarEntry(warm, entries.size()));
                                PieEntryLabels.add("Warm");
                            }
                            if (!ratingLeadGraphs.get(i).getUnrelated().equalsIgnoreCase("0")) {
                                entries.add(new BarEntry(unrelated, entries.size()));
                                PieEntryLabels.add("Unrelated");
                            }
                            if (!ratingLeadGraphs.get(i).getNoResponse().equalsIgnoreCase("0")) {
                                entries.add(new BarEntry(noresponse, entries.size()));
                                PieEntryLabels.add("No Response");
                            }
                        }

                        pieDataSet = new PieDataSet(entries, "");
                        // PieData pairs label i with the entry whose x index is i, which is why
                        // the indexes count up from zero.
                        pieData = new PieData(PieEntryLabels, pieDataSet);
                        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                        pieChart.setData(pieData);
                        pieDataSet.setValueTextColor(Color.WHITE);
                        pieDataSet.setValueTextSize(11f);
                        // Animates the slices in over 3000 milliseconds.
                        pieChart.animateY(3000);
                    } else {
                        TastyToast.makeText(context, pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Reached for a null body, an error message and a drawn chart alike.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<DashboardThreePojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(context, "Pie graph not load, Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                // Cancels the failed call before the dialog is closed.
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void handleData(String data) {

    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // A null entry returns at once, so no toast is shown.
        if (e == null) {
            return;
        }
        // Shows the raw slice value, for example "5.0" for a count of 5. The x index in the log is
        // the position of the slice's label.
        Toast.makeText(context, "" + e.getVal(), Toast.LENGTH_SHORT).show();
        Log.i("VAL SELECTED", "Value: " + e.getVal() + ", xIndex: "
                + e.getXIndex() + ", DataSet index: " + dataSetIndex);
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
