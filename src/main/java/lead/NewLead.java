/*
 * Shows a list of leads for the signed-in user, loaded page by page from the server with Retrofit,
 * and lets the user filter, delete, call or transfer them. The "lead_type" extra picks the
 * endpoint pair: "new_lead" uses the new-lead calls, and any other value uses the pending-lead
 * calls. Both RecyclerViews draw the same static leadList. The unfiltered list lives in rl and the
 * filtered one in rl_filter, and applying a filter or finishing a transfer clears the list and
 * switches which container is visible. The paging offset limit advances by nums, the size of the
 * last page, and a further page is asked for only while nums is at least 20. Static fields let
 * deletePost work on the list and adapters of the instance last created.
 */
package lead;

import adapter.LeadAdapter;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.APIClient;
import api.APIInterface;

import appconfig.EndlessRecyclerOnScrollListener;
import appconfig.MyDialog;
import appconfig.NetWorkCheck;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import com.sdsmdg.tastytoast.TastyToast;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import database.M_Shared_Pref;

import interfaces.MyClickListener;
import interfaces.MyPhoneListner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pojo.city_list.CityList;
import pojo.company.CompanyPojo;
import pojo.create_lead.CreateLeadResult;
import pojo.employee_list.EmployeeList;
import pojo.new_lead.Leadinfo;
import pojo.new_lead.NewLeadList;
import pojo.pending_lead.PendingLeadinfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that acts as both adapters' row-click and phone-click listener, so taps on rows from
 * either list land in the callbacks below.
 */
public class NewLead extends BaseActivity implements View.OnClickListener, MyClickListener, MyPhoneListner {
    /*---------- int --------- */
    static int nums;
    /*----------object ---------- */
    static APIInterface apiInterface;
    /**
     * Static so the static deletePost can show toasts. It is set in onCreate, so it always refers
     * to the most recently created instance.
     */
    static Context context;
    /**
     * Single backing list for both adapters. Every addAll, remove or clear changes what both
     * RecyclerViews show, so only the adapter of the visible list needs a full refresh after a
     * page load.
     */
    private static List<Leadinfo> leadList;
    /**
     * Adapter of the unfiltered list; it is static because deletePost notifies it.
     */
    private static LeadAdapter mAdapter;
    /**
     * Progress dialog shared by the lookup, delete and transfer requests; each of them shows it
     * before enqueueing and cancels it in both callbacks.
     */
    private static MyDialog dialog;
    /**
     * Request code for the CALL_PHONE permission request, matched again in
     * onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    M_Shared_Pref m_shared_pref;
    /**
     * Spinners of the filter dialog, looked up again from a freshly inflated layout each time the
     * dialog opens; the Apply handler reads their current selections.
     */
    Spinner spinner_employee_filter, company_spinner, lead_date, coming_source_spinner, spinner_city_filter, spinner_all, spinner_filter_status;
    ImageView back, filter, more_labels;
    AlertDialog alertDialogAndroid_label;
    LinearLayoutManager linearLayoutManager;
    /*----------ArrayList---------*/
    private ArrayList<String> Employee_name, Employee_name_id;
    /**
     * Same parallel layout as the employee lists, for the location spinner.
     */
    private ArrayList<String> city_name, city_name_id;
    /**
     * Same parallel layout as the employee lists, for the company spinner.
     */
    private ArrayList<String> company_name, company_id;
    //Filter
    private RecyclerView my_recycler_view_filter;
    /**
     * Scroll listener of the filtered list, kept in a field so the Apply handler and a successful
     * transfer can call resetState on it.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Adapter of the filtered list, over the same leadList; it is static because deletePost
     * notifies it too.
     */
    private static LeadAdapter mAdapter_filter;
    //Transfer
    Spinner spinner_transfer;
    /**
     * Once more_labels has run, this points at the same list object as LeadAdapter.checked_str_ID,
     * so it always holds the ids of the rows currently ticked.
     */
    ArrayList<String> messages_ID;
    /*----------RelativeLayout ---------*/
    RelativeLayout rl, rl_filter;
    /*----------ProgressBar---------*/
    ProgressBar item_progress_bar_filter, item_progress_bar;
    /*----------EditText ---------*/
    EditText startdate, enddate;
    /*----------Date---------*/
    private int mYear, mMonth, mDay;
    /*----------String---------*/
    String id, user_type, cid, User_Name;
    /**
     * Filter values sent to the filter endpoints. The Apply handler sets them, and an empty string
     * stands for "no constraint"; until the filter dialog has been applied once they are null.
     */
    String lead_type, companyS, lead_dateS, coming_sourceS, city_filterS, allS, status_filterS, employee_filterS;
    /**
     * Text of the entry last chosen in the transfer spinner; the placeholder text means no
     * transfer target has been chosen.
     */
    String t_leads;
    public static EditText edittext_lead_date, edittext_followup, edittext_remark;

    /**
     * Title bar text; page loads replace it with a label plus the server's total count.
     */
    TextView headings;
    private RecyclerView mRecyclerView;
    /*---------- int --------- */
    int limit_refresh, limit = 0;

    /**
     * Reads the user from shared preferences, builds both lists with their scroll listeners and
     * starts the first page load for the chosen lead type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lead_details_layout);
        context = this;
        // The launching intent must carry extras with "lead_type"; getExtras returns null when
        // there are none. The value is read again by every load and reload.
        lead_type = getIntent().getExtras().getString("lead_type");
        dialog = new MyDialog(this);

        m_shared_pref = new M_Shared_Pref(context);
        // One Retrofit service instance serves every request in this screen. It is static so
        // deletePost can reach it.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        User_Name = m_shared_pref.getPrefranceStringValue("name");
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // user_type must be present in preferences, or this call throws. A Customer has no
        // separate company id, so its own user id is used as cid for the company lookup.
        if (user_type.equalsIgnoreCase("Customer")) {
            cid = id;
        }
        messages_ID = new ArrayList<>();
        Employee_name = new ArrayList<>();
        Employee_name_id = new ArrayList<>();
        city_name = new ArrayList<>();
        city_name_id = new ArrayList<>();
        company_name = new ArrayList<>();
        company_id = new ArrayList<>();
        // A new list object each time onCreate runs; because the field is static, it replaces the
        // list of any earlier instance.
        leadList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The unfiltered adapter draws leadList and sends row and phone taps back to this
        // activity.
        mAdapter = new LeadAdapter(leadList, context, user_type);
        mAdapter.setMyClickListener(this);
        mAdapter.setMyPhoneListner(this);
        mRecyclerView.setAdapter(mAdapter);

        my_recycler_view_filter = (RecyclerView) findViewById(R.id.my_recycler_view_filter);
        my_recycler_view_filter.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        my_recycler_view_filter.setLayoutManager(linearLayoutManager);
        // The filtered adapter is built over the same leadList, so the two lists never hold
        // separate data; only one of them is visible at a time.
        mAdapter_filter = new LeadAdapter(leadList, context, user_type);
        mAdapter_filter.setMyClickListener(this);
        mAdapter_filter.setMyPhoneListner(this);
        my_recycler_view_filter.setAdapter(mAdapter_filter);
        rl_filter = (RelativeLayout) findViewById(R.id.rl_filter);
        rl = (RelativeLayout) findViewById(R.id.rl);
        item_progress_bar_filter = (ProgressBar) findViewById(R.id.item_progress_bar_filter);
        item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
        // Endless-scroll listener from the com.endlessrecyclerview library for the unfiltered
        // list. Its onLoadMore takes no arguments, so the offset is computed from this class's own
        // counters.
        mRecyclerView.addOnScrollListener(
                new com.endlessrecyclerview.android.EndlessRecyclerOnScrollListener() {

                    @Override
                    public void onLoadMore() {
                        if (NetWorkCheck.checkConnection(getApplicationContext())) {
                            // Next offset = previous offset + size of the last page. Example: the
                            // first load at limit 0 returns nums 20, so the next scroll sets limit
                            // to 20; if that page also has 20, the next scroll sets limit to 40.
                            limit_refresh = nums + limit;
                            limit = limit_refresh;
                            // A page of 20 or more is taken to mean more rows may follow. A
                            // shorter page, such as nums 7, stops any further request while the
                            // offset keeps its value from above.
                            if (nums >= 20) {
                                item_progress_bar.setVisibility(View.VISIBLE);
                                if (lead_type.equalsIgnoreCase("new_lead")) {
                                    leadJson();  // method to get feed
                                } else {
                                    Total_new_pending_leadJson();
                                }
                            }
                            System.out.println("click info : leadJson" + nums);

                        } else {
                            Toast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // Load-more listener of the filtered list. It uses the same offset arithmetic and the same
        // 20-row threshold as the listener above, but it calls the filter endpoints, which read
        // the stored filter values.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (NetWorkCheck.checkConnection(getApplicationContext())) {
                    limit_refresh = nums + limit;
                    limit = limit_refresh;
                    if (nums >= 20) {
                        item_progress_bar_filter.setVisibility(View.VISIBLE);
                        if (lead_type.equalsIgnoreCase("new_lead")) {
                            leadJsonFilter();
                        } else {
                            Total_new_pending_leadJsonFilter();
                        }
                    }
                    // Debug output of list size, last page size, and the page and item count the
                    // listener reports.
                    System.out.println("limit_limit_num_filter : filter" + leadList.size() + ":" + nums + ":" + page + ":" + totalItemsCount);
                } else {
                    Toast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Only the filtered list gets this resettable listener; the unfiltered list keeps the
        // library listener added earlier.
        my_recycler_view_filter.addOnScrollListener(scrollListener);
        headings = (TextView) findViewById(R.id.headings);
        // Placeholder heading until the first successful page replaces it with the total count.
        headings.setText("New Lead Details");
        back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(this);
        // First page at offset 0; later pages come only from the scroll listeners.
        if (lead_type.equalsIgnoreCase("new_lead")) {
            leadJson();
        } else {
            Total_new_pending_leadJson();
        }
        filter = (ImageView) findViewById(R.id.filter);
        filter.setOnClickListener(this);
        more_labels = (ImageView) findViewById(R.id.more_labels);
        more_labels.setOnClickListener(this);
    }

    /*----------Method to generate List of data using RecyclerView with custom adapter---------*/
    private void leadJson() {
        // Loads one page of new leads at the current offset and appends it to leadList for the
        // unfiltered adapter.
        item_progress_bar.setVisibility(View.VISIBLE);
        Call<NewLeadList> call = apiInterface.newlead(user_type, id,String.valueOf(limit));
        call.enqueue(new Callback<NewLeadList>() {
            @Override
            public void onResponse(Call<NewLeadList> call, Response<NewLeadList> response) {
                // Retrofit's body() is null for a non-2xx response, and all handling, including
                // hiding the progress bar, is inside this null check.
                NewLeadList op = response.body();
                if (op != null) {
                    System.out.println("------------Success----------------https://leads.example/json/NewLead.php?usertype=" + user_type + "&id=" + id + " : " + String.valueOf(limit));
                    // The response flag being true is the branch treated as success, since its
                    // toast is styled SUCCESS.
                    if (op.getError().equals(true)) {
                        // nums is stored before its value is checked, so the paging guard in the
                        // scroll listeners always sees the latest page size, including 0.
                        nums = op.getNums();
                        System.out.println("limit_limit_num" + nums);
                        if (nums >= 1) {
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            // getTotalData is the server's overall count, not the number of rows
                            // loaded so far.
                            headings.setText("New Lead Details: " + op.getTotalData());
                            // Appended, never replaced: each scroll page grows the list. Resets
                            // happen only in the Apply handler and after a transfer.
                            leadList.addAll(op.getLead());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page leaves the list as it was and shows the server message
                            // as an error toast.
                            mAdapter.notifyDataSetChanged();
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }
                    item_progress_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NewLeadList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pending-lead counterpart of leadJson. It uses the same offset and append logic, but the
     * pending endpoint and heading, and it hides the progress bar whatever the response.
     */
    private void Total_new_pending_leadJson() {
        item_progress_bar.setVisibility(View.VISIBLE);
        Call<NewLeadList> call = apiInterface.totalnewpendinglead(user_type, id,String.valueOf(limit));
        call.enqueue(new Callback<NewLeadList>() {
            @Override
            public void onResponse(Call<NewLeadList> call, Response<NewLeadList> response) {
                NewLeadList op = response.body();
                // Null body and false flag are tested together. In this variant an empty page
                // (nums 0) shows no toast and makes no adapter call.
                if (op != null && op.getError().equals(true)) {
                    nums = op.getNums();
                    System.out.println("limit_limit_num" + nums);
                    if (nums >= 1) {
                        System.out.println("------------Success----------------https://leads.example/json/AllNewLead.php?usertype=" + user_type + "&id=" + id + " : " + String.valueOf(limit));
                        if (op.getError().equals(true)) {
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            headings.setText("New Pending Lead: " + op.getTotalData());
                            leadList.addAll(op.getLead());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }
                }
                item_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<NewLeadList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads one page of new leads with the stored filter values and the date fields' text, and
     * appends it for the filtered adapter. startdate and enddate come from the filter dialog, so
     * this runs only after that dialog has been opened.
     */
    private void leadJsonFilter() {
        item_progress_bar_filter.setVisibility(View.VISIBLE);
        // Parameter order follows the endpoint: user, executive, date kind, from and to dates,
        // company, source, location, lead kind, status, then the offset.
        Call<NewLeadList> call = apiInterface.newleadFilter(user_type, id, employee_filterS, lead_dateS, startdate.getText().toString(), enddate.getText().toString(), companyS, coming_sourceS, city_filterS, allS, status_filterS, String.valueOf(limit));
        call.enqueue(new Callback<NewLeadList>() {
            @Override
            public void onResponse(Call<NewLeadList> call, Response<NewLeadList> response) {
                NewLeadList op = response.body();
                if (op != null) {
                    // Debug log of the filter values sent, in the same order as the request
                    // parameters.
                    System.out.println("------------Success_filter----------------https://leads.example/json/NewLead.php?usertype=" + user_type + "&id=" + id + "&executive=" + employee_filterS + "&s_date=" + lead_dateS + "&from=" + startdate.getText().toString() + "&to=" + enddate.getText().toString() + "&company=" + companyS + "&source=" + coming_sourceS + "&location=" + city_filterS + "&lead_type=" + allS + "&status=" + status_filterS);
                    if (op.getError().equals(true)) {
                        nums = op.getNums();
                        System.out.println("limit_limit_num_filter" + nums);
                        if (nums >= 1) {
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            headings.setText("New Lead Details: " + op.getTotalData());
                            leadList.addAll(op.getLead());
                            // The filtered adapter is the one visible after Apply, so only it gets
                            // the full refresh.
                            mAdapter_filter.notifyDataSetChanged();
                        } else {
                            mAdapter_filter.notifyDataSetChanged();
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }
                    item_progress_bar_filter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NewLeadList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                System.out.println("------------Success_filter----------------https://leads.example/json/NewLead.php?usertype=" + user_type + "&id=" + id + "&executive=" + employee_filterS + "&s_date=" + lead_dateS + "&from=" + startdate.getText().toString() + "&to=" + enddate.getText().toString() + "&company=" + companyS + "&source=" + coming_sourceS + "&location=" + city_filterS + "&lead_type=" + allS + "&status=" + status_filterS);

                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar_filter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pending-lead counterpart of leadJsonFilter. It sends the same filter parameters to the
     * pending filter endpoint and, like the unfiltered pending load, hides its progress bar
     * whatever the response.
     */
    private void Total_new_pending_leadJsonFilter() {
        item_progress_bar_filter.setVisibility(View.VISIBLE);
        Call<NewLeadList> call = apiInterface.totalnewpendingleadFilter(user_type, id, employee_filterS, lead_dateS, startdate.getText().toString(), enddate.getText().toString(), companyS, coming_sourceS, city_filterS, allS, status_filterS, String.valueOf(limit));
        call.enqueue(new Callback<NewLeadList>() {
            @Override
            public void onResponse(Call<NewLeadList> call, Response<NewLeadList> response) {
                NewLeadList op = response.body();
                if (op != null) {
                    System.out.println("------------Success_filter----------------https://leads.example/json/AllNewLead.php?usertype=" + user_type + "&id=" + id + "&executive=" + employee_filterS + "&s_date=" + lead_dateS + "&from=" + startdate.getText().toString() + "&to=" + enddate.getText().toString() + "&company=" + companyS + "&source=" + coming_sourceS + "&location=" + city_filterS + "&lead_type=" + allS + "&status=" + status_filterS);
                    if (op.getError().equals(true)) {
                        nums = op.getNums();
                        System.out.println("limit_limit_num" + nums);
                        if (nums >= 1) {
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            headings.setText("New Pending Lead: " + op.getTotalData());
                            // Pages are appended here as well, as in the unfiltered pending load.
                            leadList.addAll(op.getLead());
                            mAdapter_filter.notifyDataSetChanged();
                        } else {
                            mAdapter_filter.notifyDataSetChanged();
                            TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }

                }
                item_progress_bar_filter.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<NewLeadList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                System.out.println("------------Success_filter----------------https://leads.example/json/NewLead.php?usertype=" + user_type + "&id=" + id + "&executive=" + employee_filterS + "&s_date=" + lead_dateS + "&from=" + startdate.getText().toString() + "&to=" + enddate.getText().toString() + "&company=" + companyS + "&source=" + coming_sourceS + "&location=" + city_filterS + "&lead_type=" + allS + "&status=" + status_filterS);

                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar_filter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the back, filter and more buttons in the title bar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_button:
                finish();
                break;

            // Builds and shows the filter dialog, filling its executive, location and company
            // spinners from three server lookups.
            case R.id.filter:
                // The three lookups are only enqueued here. Retrofit delivers their callbacks on
                // the main thread after this handler returns, so the clears and placeholder
                // entries below always come before any fetched rows.
                company_List_filter();
                employee_List_filter();
                city_List_filter();
                Employee_name.clear();
                Employee_name_id.clear();
                city_name.clear();
                city_name_id.clear();
                company_name.clear();
                company_id.clear();
                // A new dialog layout each time, so the spinner and date fields read later always
                // belong to the dialog currently shown.
                View dialogLayout = LayoutInflater.from(context).inflate(R.layout.new_lead_filter, null);
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setView(dialogLayout);
                /*---------- Spinner ---------*/
                spinner_city_filter = (Spinner) dialogLayout.findViewById(R.id.spinner_city_filter);
                spinner_employee_filter = (Spinner) dialogLayout.findViewById(R.id.spinner_employee_filter);
                company_spinner = (Spinner) dialogLayout.findViewById(R.id.company_spinner);
                lead_date = (Spinner) dialogLayout.findViewById(R.id.lead_date);
                coming_source_spinner = (Spinner) dialogLayout.findViewById(R.id.coming_source_spinner);

                spinner_all = (Spinner) dialogLayout.findViewById(R.id.spinner_all);
                spinner_filter_status = (Spinner) dialogLayout.findViewById(R.id.spinner_filter_status);
                // Each placeholder sits at index 0 with an empty id, which keeps name and id lists
                // aligned when fetched rows are appended after it.
                Employee_name.add("[ Executive ]");
                Employee_name_id.add("");
                city_name.add("[ Location ]");
                city_name_id.add("");
                company_name.add("[ All Company ]");
                company_id.add("");
                // Initial adapters show just the placeholders; each lookup callback sets a new
                // adapter over the grown list.
                ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, company_name);
                company_spinner.setAdapter(dataAdapter4);

                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, city_name);
                spinner_city_filter.setAdapter(dataAdapter3);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, Employee_name);
                spinner_employee_filter.setAdapter(dataAdapter);
                startdate = (EditText) dialogLayout.findViewById(R.id.startdate);
                startdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker always opens on today's date, not on a date chosen earlier.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        System.out.println("AAAAA" + mYear + ":" + mMonth + ":" + mDay);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based, so one is added. Example:
                                // monthOfYear 2 and dayOfMonth 5 produce "5/3/" followed by the
                                // year, with no zero padding.
                                startdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });
                enddate = (EditText) dialogLayout.findViewById(R.id.enddate);
                enddate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same day/month/year format as the start date, so both dates
                                // reach the server in one format.
                                enddate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });
                // Not cancelable, so the dialog closes only through Apply or Cancel.
                alertDialog.setCancelable(false)
                        .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (NetWorkCheck.checkConnection(NewLead.this)) {
                                    // Ids come from the parallel id lists at the selected spinner
                                    // position; the placeholder at position 0 yields an empty id.
                                    city_filterS = city_name_id.get(spinner_city_filter.getSelectedItemPosition());
                                    employee_filterS = Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition());
                                    companyS = company_id.get(company_spinner.getSelectedItemPosition());
                                    // These spinners take their entries from the layout, so their
                                    // selected text is sent as it is, except for the placeholder
                                    // words mapped below.
                                    lead_dateS = String.valueOf(lead_date.getSelectedItem());
                                    coming_sourceS = String.valueOf(coming_source_spinner.getSelectedItem());
                                    allS = String.valueOf(spinner_all.getSelectedItem());
                                    status_filterS = String.valueOf(spinner_filter_status.getSelectedItem());
                                    if (city_name.get(spinner_city_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Location ]")) {
                                        city_filterS = "";
                                    }
                                    if (Employee_name.get(spinner_employee_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Executive ]")) {
                                        employee_filterS = "";
                                    }
                                    if (company_id.get(company_spinner.getSelectedItemPosition()).equalsIgnoreCase("[ All Company ]")) {
                                        companyS = "";
                                    }
                                    // The placeholder entries "[ Source ]", "All" and "Status"
                                    // mean no constraint and become empty strings.
                                    if (String.valueOf(coming_source_spinner.getSelectedItem()).equalsIgnoreCase("[ Source ]")) {
                                        coming_sourceS = "";
                                    }
                                    if (String.valueOf(spinner_all.getSelectedItem()).equalsIgnoreCase("All"))
                                        allS = "";
                                    if (String.valueOf(spinner_filter_status.getSelectedItem()).equalsIgnoreCase("Status"))
                                        status_filterS = "";
                                    // The two date-kind labels are turned into the keywords "Lead"
                                    // and "Transfer"; any other selection is sent unchanged.
                                    if (lead_dateS.equalsIgnoreCase("Lead Date")) {
                                        lead_dateS = "Lead";
                                    } else if (lead_dateS.equalsIgnoreCase("Transfer Date")) {
                                        lead_dateS = "Transfer";
                                    }

                                    System.out.println("--------success-------" + lead_dateS + startdate.getText().toString() + enddate.getText().toString() + employee_filterS + companyS + coming_sourceS + city_filterS + allS + status_filterS);
                                    // Paging restarts from offset 0. The shared list and the ticks
                                    // are emptied and the filter scroll listener's counters are reset, so
                                    // nothing from an earlier result carries over.
                                    limit = 0;
                                    leadList.clear();
                                    LeadAdapter.checked_str_ID.clear();
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter_filter.notifyDataSetChanged();
                                    scrollListener.resetState();
                                    // Hides the unfiltered container and shows the filtered one,
                                    // so later paging runs through the filter scroll listener.
                                    rl.setVisibility(View.GONE);
                                    item_progress_bar.setVisibility(View.GONE);
                                    my_recycler_view_filter.setVisibility(View.VISIBLE);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    item_progress_bar.setVisibility(View.GONE);
                                    item_progress_bar_filter.setVisibility(View.VISIBLE);
                                    // First filtered page at offset 0, using the same lead type as
                                    // the unfiltered screen.
                                    if (lead_type.equalsIgnoreCase("new_lead")) {
                                        leadJsonFilter();
                                    } else {
                                        Total_new_pending_leadJsonFilter();
                                    }
                                } else {
                                    TastyToast.makeText(getApplicationContext(), "Internet connection is disable", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                                }
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialogAndroid = alertDialog.create();
                alertDialogAndroid.show();
                break;


            // Popup menu from a menu resource; only an item titled "Transfers" does anything.
            case R.id.more_labels:
                PopupMenu popup = new PopupMenu(context, more_labels);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.more_new_lead_labels, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        String s = item.getTitle().toString();
                        // Matched by title text, so renaming the menu item in the resource stops
                        // the transfer dialog from opening.
                        if (s.equals("Transfers")) {
                            more_labels();
                        }

                        return true;
                    }
                });
                popup.show();

                break;
        }
    }

    @Override
    public void onItemClick(View v, Object obj) {

    }

    /**
     * Opens the lead detail screen with the lead id under "id", and also hands the row's pojo,
     * image view, position and lead type to NewLeadInfo through its static ll_view.
     */
    @Override
    public void onItemClickLead(View v, Object obj, Leadinfo pojo, ImageView l_view, int posi) {
        Bundle args = new Bundle();
        Leadinfo leadinfo = (Leadinfo) obj;
        args.putString("id", leadinfo.getId());
        launchIntent(NewLeadInfo.class, args,false);
        NewLeadInfo.ll_view(leadinfo.getId(), pojo, l_view, posi, lead_type);
    }

    /**
     * Asks for confirmation first; the request itself is sent from deletePost.
     */
    @Override
    public void onItemClick_delete(View v, Object obj, int posi) {
        Leadinfo leadinfo = (Leadinfo) obj;
        deleteAllowed(leadinfo.getId(), leadinfo.getName(), posi);

    }

    @Override
    public void onItemClick_remark(View v, Object obj) {

    }

    @Override
    public void onItemClick_edit(View v, Object obj) {

    }

    @Override
    public void onItemClick_view(View v, Object obj, PendingLeadinfo leadinfo, TextView tvName, TextView email, TextView mobile, TextView leaddate, TextView city, TextView nxt_call_date) {

    }


    @Override
    public void onItemClick_rate(View v, Object obj) {

    }

    @Override
    public void onItemClick_label(View v, Object obj, PendingLeadinfo leadinfo, TextView label) {

    }

    @Override
    public void onItemClick_Mail(View v, Object obj) {

    }

    @Override
    public void onItemClick_Sms(View v, Object obj) {

    }

    @Override
    public void onItemClick_Share(View v, Object obj) {

    }

    /**
     * Places a direct call with ACTION_CALL to the lead's mobile number when CALL_PHONE is
     * granted. Otherwise it asks for the permission, and this tap places no call.
     */
    @Override
    public void onItemPhoneClick(View v, Object obj) {
        if (checkPermission(Manifest.permission.CALL_PHONE)) {
            Leadinfo leadinfo = (Leadinfo) obj;
            String uri = "tel:" + leadinfo.getMobile();
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when the permission is currently granted; no rationale or request happens
     * here.
     */
    private boolean checkPermission(String permission) {

        int checkPermission = ContextCompat.checkSelfPermission(this, permission);

        return (checkPermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Reacts only to the call-permission request code; other codes fall through the switch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }

                break;
        }
    }

    /**
     * Fetches the executives for the current user and appends each name and id after the
     * placeholder in the filter spinner's lists.
     */
    private void employee_List_filter() {
        dialog.ShowProgressDialog();
        Call<EmployeeList> call = apiInterface.empList(user_type, id);
        call.enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {

                EmployeeList op = response.body();
                if (op != null) {
                    System.out.println("------------Success----------------" + "employee_List" + user_type + cid);
                    if (op.getError().equals(true)) {
                        try {
                            // Any exception while reading the rows is printed. Rows added before
                            // it stay, keeping name and id lists the same length.
                            int len = op.getEmployee().size();
                            for (int i = 0; i < len; i++) {
                                Employee_name.add(op.getEmployee().get(i).getName());
                                Employee_name_id.add(op.getEmployee().get(i).getId());
                                // An adapter over the whole name list is set for each row, so once
                                // the loop ends the spinner shows the placeholder and every
                                // fetched name.
                                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NewLead.this, android.R.layout.simple_spinner_dropdown_item, Employee_name);
                                spinner_employee_filter.setAdapter(dataAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A false flag leaves only the placeholder and shows the server message.
                        TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // The progress dialog is cancelled whether or not the body was present.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<EmployeeList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Executive not load please try again!", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    /**
     * Fetches the location list and appends city names and ids after the "[ Location ]"
     * placeholder, using the same row loop as the executive lookup.
     */
    private void city_List_filter() {
        dialog.ShowProgressDialog();
        Call<CityList> call = apiInterface.cityList("");
        call.enqueue(new Callback<CityList>() {
            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {

                CityList op = response.body();
                if (op != null) {
                    System.out.println("------------Success----------------" + "city_List");
                    if (op.getError().equals(true)) {
                        try {
                            int len = op.getCity().size();
                            for (int i = 0; i < len; i++) {
                                city_name.add(op.getCity().get(i).getCity());
                                city_name_id.add(op.getCity().get(i).getId());
                                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NewLead.this, android.R.layout.simple_spinner_dropdown_item, city_name);
                                spinner_city_filter.setAdapter(dataAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CityList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "City not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    /**
     * Fetches the companies for cid, which for a Customer is the user's own id, and appends them
     * after the "[ All Company ]" placeholder.
     */
    private void company_List_filter() {
        dialog.ShowProgressDialog();
        Call<CompanyPojo> call = apiInterface.companyList(cid);
        call.enqueue(new Callback<CompanyPojo>() {
            @Override
            public void onResponse(Call<CompanyPojo> call, Response<CompanyPojo> response) {

                CompanyPojo op = response.body();
                if (op != null) {
                    System.out.println("------------Success----------------" + "company_List");
                    if (op.getError().equals(true)) {
                        try {
                            int len = op.getCompany().size();
                            for (int i = 0; i < len; i++) {
                                company_name.add(op.getCompany().get(i).getCompany());
                                company_id.add(op.getCompany().get(i).getId());
                                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NewLead.this, android.R.layout.simple_spinner_dropdown_item, company_name);
                                company_spinner.setAdapter(dataAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CompanyPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Company name not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    /**
     * This method is static and uses the static dialog, apiInterface, context, leadList and
     * both adapters. Those are set in onCreate, so an instance must have been created before it is
     * called.
     */
    public static void deletePost(final String id, final int posi) {
        // posi is the row position captured when the delete tap happened; the row is removed only
        // after the server confirms.
        dialog.ShowProgressDialog();
        Call<CreateLeadResult> call = apiInterface.removeLead(id);

        call.enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {

                CreateLeadResult op = response.body();
                if (op != null) {
                    System.out.println("------------Success----------------" + id);
                    if (op.getError().equals(true)) {
                        TastyToast.makeText(context, op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // The row is removed from the shared list, so both adapters are told. Rows
                        // from posi onward are rebound so their positions move up by one.
                        leadList.remove(posi);
                        mAdapter.notifyItemRemoved(posi);
                        mAdapter.notifyItemRangeChanged(posi, leadList.size());
                        mAdapter_filter.notifyItemRemoved(posi);
                        mAdapter_filter.notifyItemRangeChanged(posi, leadList.size());
                    } else {
                        TastyToast.makeText(context, op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(context, "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    /**
     * Confirmation dialog naming the lead. It cannot be cancelled by touching outside it, and only
     * "Yes" starts the delete.
     */
    private void deleteAllowed(final String id, String leadName, final int posi) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                .setTopColorRes(R.color.shadow)
                .setButtonsColorRes(R.color.red)
                .setIcon(R.drawable.no)
                .setTitle("Delete Lead")
                .setCancelable(false)
                .setMessage("Are you sure you want to delete lead : " + leadName)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePost(id, posi);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Same lookup as employee_List_filter, but it fills the transfer spinner. It reuses the shared
     * employee lists, which more_labels has already reset to just the transfer placeholder.
     */
    private void employee_List_transfer() {
        dialog.ShowProgressDialog();
        Call<EmployeeList> call = apiInterface.empList(user_type, id);
        call.enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {

                EmployeeList op = response.body();
                if (op != null) {
                    System.out.println("------------Success----------------" + "employee_List" + user_type + cid);
                    if (op.getError().equals(true)) {
                        try {
                            int len = op.getEmployee().size();
                            for (int i = 0; i < len; i++) {
                                Employee_name.add(op.getEmployee().get(i).getName());
                                Employee_name_id.add(op.getEmployee().get(i).getId());
                                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NewLead.this, android.R.layout.simple_spinner_dropdown_item, Employee_name);
                                spinner_transfer.setAdapter(dataAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<EmployeeList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Executive not load please try again!", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    /**
     * Opens the transfer dialog. Choosing an executive in its spinner sends all ticked lead ids to
     * that executive at once; the dialog has no confirm button.
     */
    public void more_labels() {
        /*----------Transfer ---------*/
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.transfer_new_lead, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(dialogLayout);
        // The transfer spinner lives in a newly inflated layout, and the field keeps it so the
        // lookup callback can set its adapter.
        spinner_transfer = (Spinner) dialogLayout.findViewById(R.id.spinner_transfer);
        // Clearing the shared employee lists drops any entries from the filter dialog, so
        // positions in the transfer spinner match the id list again.
        Employee_name.clear();
        Employee_name_id.clear();
        Employee_name.add("[ Select Transfer To ]");
        Employee_name_id.add("");
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, Employee_name);
        spinner_transfer.setAdapter(dataAdapter);

        // Takes the adapter's static list of ticked ids by reference, not as a copy, so ticks made
        // while the dialog is open are included.
        messages_ID = LeadAdapter.checked_str_ID;
        // Fills the spinner in the background; until it answers, only the placeholder can be
        // chosen.
        employee_List_transfer();
        // Android also calls onItemSelected for the initial placeholder selection, and the
        // placeholder check below ignores it.
        spinner_transfer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.e("Selected item : ", spinner_transfer.getSelectedItem().toString());
                // The text of the current selection is compared with the placeholder to decide
                // whether a transfer is sent.
                t_leads = spinner_transfer.getSelectedItem().toString();
                // transfer the checked leads to the chosen executive
                if (!t_leads.equalsIgnoreCase("[ Select Transfer To ]")) {
                    Log.e("Selected item : ", Employee_name_id.get(spinner_transfer.getSelectedItemPosition() - 1));
                    // The ticked ids are joined by commas: String.valueOf gives "[12, 15]",
                    // removing the brackets gives "12, 15", and replacing ", " gives "12,15".
                    Update_More_Setting_Lead(Employee_name_id.get(spinner_transfer.getSelectedItemPosition()), String.valueOf(messages_ID).replace("[", "").replaceAll("]", "").replaceAll(", ", ","));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Cancel only closes the dialog; the transfer request is sent from the spinner listener
        // above.
        alertDialog.setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogAndroid_label = alertDialog.create();
        alertDialogAndroid_label.show();

    }


    /**
     * Sends the transfer. On success it closes the transfer dialog and reloads the unfiltered list
     * from the start.
     */
    private void Update_More_Setting_Lead(final String emp_id, final String l_id) {
        dialog.ShowProgressDialog();
        // The lead id string is passed first and the executive id second, matching the endpoint's
        // parameter order.
        Call<CreateLeadResult> call = apiInterface.LeadTransfer(l_id, emp_id);
        call.enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {

                CreateLeadResult op = response.body();
                if (op != null) {
                    System.out.println("------------Success lead setting----------------" + emp_id + ":" + l_id);
                    if (op.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // alertDialogAndroid_label is the dialog created in more_labels, so that
                        // method must have run before this callback.
                        alertDialogAndroid_label.dismiss();
                        // Resets paging, the shared list and the ticked ids. Because messages_ID
                        // points at the same list, it is emptied too.
                        limit = 0;
                        leadList.clear();
                        LeadAdapter.checked_str_ID.clear();
                        mAdapter.notifyDataSetChanged();
                        // The filtered listener is reset even though the unfiltered list is shown
                        // next, so a later filter starts with fresh counters.
                        scrollListener.resetState();
                        rl_filter.setVisibility(View.GONE);
                        // Switches back to the unfiltered container before reloading, which
                        // discards any filter that was showing.
                        rl.setVisibility(View.VISIBLE);
                        if (lead_type.equalsIgnoreCase("new_lead")) {
                            leadJson();
                        } else {
                            Total_new_pending_leadJson();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), op.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

}
