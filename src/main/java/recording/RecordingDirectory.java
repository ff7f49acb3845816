/*
 * Shows a paged list of call recordings fetched from the AllRecroding endpoint, lets the user
 * narrow it by date and executive, and shares recordings with chosen executives through the
 * ShareDirectory endpoint. onCreate reads the user's identity from shared preferences, wires two
 * RecyclerViews that both render the same leadList, and loads the first page. Scrolling either
 * list to its end raises the limit field by the last page count nums and fetches more. The filter
 * dialog fills an executive spinner from empList, and Apply clears leadList, resets paging and
 * swaps the visible container from rl to rl_filter before fetching filtered pages. Sharing opens a
 * dialog of executives whose checked names and ids are read from static lists on the two adapters,
 * joined with commas and posted by EmpSend.
 */
package recording;

import adapter.ExecutiveShareAdapter;
import adapter.RecodingDirectoryAdapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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

import database.M_Shared_Pref;

import interfaces.ClickListner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pojo.create_lead.CreateLeadResult;
import pojo.employee_list.EmployeeInfo;
import pojo.employee_list.EmployeeList;
import pojo.recording.AllRecroding;
import pojo.recording.recordingdirectoryinfo;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own click listener for the toolbar icons and as the row listener for both recording
 * adapters; of the three row callbacks, only onItemClick_second does any work.
 */
public class RecordingDirectory extends BaseActivity implements View.OnClickListener, ClickListner {
    APIInterface apiInterface;
    M_Shared_Pref m_shared_pref;
    ImageView back, filter, share_recording;
    /**
     * Count of records in the last page response. It is static, so every instance of this activity
     * shares it and it keeps its value when the activity is recreated in the same process. Both
     * scroll listeners fetch another page only while it is at least 8.
     */
    static int nums;
    /**
     * cid is the company id from preferences, replaced by the user's own id for customers;
     * employee_filterS holds the executive id chosen in the filter dialog, and is empty when no
     * executive is chosen.
     */
    String cid, id, User_Name, employee_filterS;
    TextView headings;
    RelativeLayout rl_filter, rl;
    /**
     * Offset sent as the last request argument. It starts at 0 and grows by nums on each
     * load-more, so after a first page of 10 records the next request sends "10".
     */
    int limit;
    ProgressBar item_progress_bar, item_progress_bar_filter, item_progress_bar_executive;
    Spinner spinner_employee_filter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Scratch value for the new offset; only its assignment to limit matters.
     */
    int limit_refresh;
    /**
     * Hold the checked executive names and recording ids read from the adapters' static lists when
     * a share is applied.
     */
    ArrayList<String> messages, messages_ID;
    /**
     * Parallel lists for the filter spinner: position i in Employee_name is the label shown and
     * position i in Employee_name_id is the id sent. Index 0 is the placeholder, whose id is
     * empty.
     */
    private ArrayList<String> Employee_name, Employee_name_id;
    public static EditText edittext_visit_date, edittext_followup, edittext_remark, edittext_reminder_date, reminder_remark;
    /**
     * Single backing list for both mAdapter and mAdapter_filter. Clearing or appending here
     * changes what both show, so each change is followed by notifyDataSetChanged on the adapter in
     * view.
     */
    private List<pojo.recording.recordingdirectoryinfo> leadList;
    /**
     * Rows for the share dialog. The list is cleared each time the dialog opens, so repeated opens
     * do not stack duplicate executives.
     */
    private List<EmployeeInfo> emp_leadList;
    private RecodingDirectoryAdapter mAdapter;
    private RecodingDirectoryAdapter mAdapter_filter;
    private ExecutiveShareAdapter mAdapter_excutive;
    private RecyclerView mRecyclerView, my_recycler_view_filter, my_recycler_view_executive;
    LinearLayoutManager linearLayoutManager;
    Context context;
    String Search = "";
    private MyDialog dialog;
    /**
     * Date field of the most recent filter dialog. workreportfilterJson reads it, so that method
     * must run only after the filter dialog has been opened at least once.
     */
    EditText startdate;
    private int mYear, mMonth, mDay;
    String user_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lead_details_layout);
        context = this;
        dialog = new MyDialog(this);
        m_shared_pref = new M_Shared_Pref(context);

        // Retrofit service built once and reused by every request on this screen.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        User_Name = m_shared_pref.getPrefranceStringValue("name");
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // Customers query with their own id in place of the company id, so the recording requests
        // below send it as cid.
        if (user_type.equalsIgnoreCase("Customer")) {
            cid = id;
        }
        messages = new ArrayList<>();
        messages_ID = new ArrayList<>();
        Employee_name = new ArrayList<String>();
        Employee_name_id = new ArrayList<String>();
        leadList = new ArrayList<>();
        emp_leadList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.my_recycler_view);

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The main list starts empty and fills when workreportJson's callback appends to leadList.
        mAdapter = new RecodingDirectoryAdapter(leadList, context);
        mAdapter.setMyClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        my_recycler_view_filter = findViewById(R.id.my_recycler_view_filter);
        my_recycler_view_filter.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        my_recycler_view_filter.setLayoutManager(linearLayoutManager);
        // Second adapter over the same leadList, shown inside rl_filter once a filter is applied.
        mAdapter_filter = new RecodingDirectoryAdapter(leadList, context);
        mAdapter_filter.setMyClickListener(this);
        my_recycler_view_filter.setAdapter(mAdapter_filter);
        rl_filter = findViewById(R.id.rl_filter);
        rl = findViewById(R.id.rl);
        item_progress_bar_filter = findViewById(R.id.item_progress_bar_filter);
        item_progress_bar = findViewById(R.id.item_progress_bar);

        // Load-more for the unfiltered list, using a library listener whose onLoadMore takes no
        // arguments.
        mRecyclerView.addOnScrollListener(new com.endlessrecyclerview.android.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (NetWorkCheck.checkConnection(getApplicationContext())) {

                    // Advances the offset by the last page size: with limit 0 and nums 10 the next
                    // request asks from 10. The offset grows even when the guard below skips the
                    // fetch.
                    limit_refresh = nums + limit;
                    limit = limit_refresh;
                    // A last page smaller than 8 is taken as the end of the data, so no request is
                    // sent.
                    if (nums >= 8) {
                        item_progress_bar.setVisibility(View.VISIBLE);
                        workreportJson();
                    }
                    System.out.println("click info : leadJson" + nums);
                } else {
                    Toast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The project's own listener for the filtered list. Unlike the listener above, it keeps
        // paging state, and Apply clears that state through resetState().
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                if (NetWorkCheck.checkConnection(getApplicationContext())) {

                    // Same offset rule as the main list. limit and nums are shared between the two
                    // lists, which is why Apply resets limit to 0 before requesting the first
                    // filtered page.
                    limit_refresh = nums + limit;
                    limit = limit_refresh;
                    if (nums >= 8) {
                        item_progress_bar_filter.setVisibility(View.VISIBLE);
                        workreportfilterJson();
                    }
                    System.out.println("limit_limit_num_filter : filter" + leadList.size() + ":" + nums + ":" + current_page + ":" + totalItemsCount);
                } else {
                    Toast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG).show();
                }
            }
        };

        my_recycler_view_filter.addOnScrollListener(scrollListener);

        back = findViewById(R.id.back_button);
        headings = findViewById(R.id.headings);
        headings.setText("All Recording");
        back.setOnClickListener(this);

        /**
         * call work report api
         */
        workreportJson();
        // The filter icon opens the date and executive dialog handled in onClick.
        filter = findViewById(R.id.filter);
        filter.setOnClickListener(this);

        share_recording = findViewById(R.id.share_recording);
        share_recording.setVisibility(View.VISIBLE);
        // The share icon opens the bulk share dialog with share_str "share".
        share_recording.setOnClickListener(this);
    }

    /**
     * Fetches one page of unfiltered recordings starting at limit, sends empty date, executive and
     * search values, and appends the page to leadList for mAdapter.
     */
    private void workreportJson() {
        item_progress_bar.setVisibility(View.VISIBLE);
        apiInterface.AllRecroding(user_type, cid, "", "", "", String.valueOf(limit)).enqueue(new Callback<AllRecroding>() {
            @Override
            public void onResponse(Call<AllRecroding> call, retrofit2.Response<AllRecroding> response) {
                AllRecroding loginbean = response.body();
                if (loginbean != null) {
                    System.out.println("------------Success----------------" + user_type + ":" + id);
                    // The response carries its status in getError(); the true branch is the one
                    // that reads nums and the page.
                    if (loginbean.getError().equals(true)) {
                        // nums is stored before the count check, so a zero count also stops
                        // further load-more fetches.
                        nums = loginbean.getNums();
                        System.out.println("limit_limit_num" + nums);
                        // A zero count appends nothing and shows the server message instead.
                        if (nums >= 1) {
                            leadList.addAll(loginbean.getDailyReport());
                            mAdapter.notifyDataSetChanged();
                            item_progress_bar.setVisibility(View.GONE);
                        } else {
                            TastyToast.makeText(getApplicationContext(), loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                        item_progress_bar.setVisibility(View.GONE);
                    } else {
                        item_progress_bar.setVisibility(View.GONE);
                        TastyToast.makeText(getApplicationContext(), loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Hides the spinner on every response path, including a null body, which Retrofit
                // returns for a non-success HTTP status.
                item_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllRecroding> call, Throwable t) {
                System.out.println(t.getCause() + "------------Failure----------------https://api.example/json/AllRecroding.php?usertype=" + user_type + "&id=223&dates=&emp_id=&Search=&limit=" + String.valueOf(limit));
                TastyToast.makeText(getApplicationContext(), "Server not responding !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same page fetch as workreportJson, but it sends the dialog's date text, the chosen executive
     * id and Search, and it feeds mAdapter_filter. startdate must already be bound.
     */
    private void workreportfilterJson() {
        item_progress_bar_filter.setVisibility(View.VISIBLE);
        apiInterface.AllRecroding(user_type, cid, startdate.getText().toString(), employee_filterS, Search, String.valueOf(limit)).enqueue(new Callback<AllRecroding>() {
            @Override
            public void onResponse(Call<AllRecroding> call, retrofit2.Response<AllRecroding> response) {
                AllRecroding loginbean = response.body();
                if (loginbean != null) {
                    System.out.println("------------Succes---------------- filter" + "https://api.example/json/AllRecroding.php?usertype=" + user_type + "&id=223&dates=" + startdate.getText().toString() + "&emp_id=" + employee_filterS + "&Search=&limit=" + String.valueOf(limit));
                    if (loginbean.getError().equals(true)) {
                        // Writes the same nums the main list uses, so a short filtered page also
                        // stops main-list paging until a later response updates nums.
                        nums = loginbean.getNums();
                        System.out.println("limit_limit_num" + nums);
                        if (nums >= 1) {
                            leadList.addAll(loginbean.getDailyReport());
                            mAdapter_filter.notifyDataSetChanged();
                            item_progress_bar_filter.setVisibility(View.GONE);
                        } else {
                            TastyToast.makeText(getApplicationContext(), loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    } else {
                        item_progress_bar_filter.setVisibility(View.GONE);
                        TastyToast.makeText(getApplicationContext(), loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Final hide covers the null-body case and the zero-count branch, which does not
                // hide the bar itself.
                item_progress_bar_filter.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllRecroding> call, Throwable t) {
                System.out.println(t.getCause() + "------------Failure----------------filter" + "https://api.example/json/AllRecroding.php?usertype=" + user_type + "&id=223&dates=" + startdate.getText().toString() + "&emp_id=" + employee_filterS + "&Search=&limit=" + String.valueOf(limit));
                TastyToast.makeText(getApplicationContext(), "Server not responding !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar_filter.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.filter:
                // The employee request starts before the lists are cleared and the placeholder is
                // added. Its callback is delivered later on the main thread, so the placeholder
                // still ends up at index 0 with the employees after it.
                employee_List_filter();
                Employee_name.clear();
                Employee_name_id.clear();
                View dailogview = LayoutInflater.from(context).inflate(R.layout.daily_work_report_filter, null);
                AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
                alertbox.setView(dailogview);
                spinner_employee_filter = (Spinner) dailogview.findViewById(R.id.spinner_employee_filter);
                // Placeholder entry with an empty id, meaning no executive filter.
                Employee_name.add("[ Executive ]");
                Employee_name_id.add("");
                ArrayAdapter<String> searchAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, Employee_name);
                spinner_employee_filter.setAdapter(searchAdapter);
                startdate = dailogview.findViewById(R.id.startdate);
                // Tapping the date field opens a picker set to today and writes the chosen date
                // back into startdate.
                startdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Process to get Current Date
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        // Launch Date Picker Dialog
                        DatePickerDialog dpd = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // Display Selected date in textbox
                                        startdate.setText(dayOfMonth + "/" + (monthOfYear + 1)
                                                + "/" + year);

                                    }
                                }, mYear, mMonth, mDay);
                        dpd.show();
                    }
                });


                alertbox.setCancelable(false)
                        .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (NetWorkCheck.checkConnection(RecordingDirectory.this)) {
                                    // Looks up the id at the spinner position in the parallel
                                    // list; the name check below also maps the placeholder to an
                                    // empty id.
                                    employee_filterS = Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition());
                                    if (Employee_name.get(spinner_employee_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Executive ]")) {
                                        employee_filterS = "";
                                    }
                                    System.out.println("--------success-------" + startdate.getText().toString() + employee_filterS);
                                    // Restarts paging from offset 0 on a cleared list, so filtered
                                    // pages do not mix with the unfiltered rows already loaded.
                                    limit = 0;
                                    leadList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter_filter.notifyDataSetChanged();
                                    // Clears the filtered listener's page tracking so that
                                    // load-more fires again from the start.
                                    scrollListener.resetState();
                                    // Swaps the containers: rl holds the unfiltered list and
                                    // rl_filter the filtered one.
                                    rl.setVisibility(View.GONE);
                                    item_progress_bar.setVisibility(View.GONE);
                                    my_recycler_view_filter.setVisibility(View.VISIBLE);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    item_progress_bar.setVisibility(View.GONE);
                                    item_progress_bar_filter.setVisibility(View.VISIBLE);
                                    workreportfilterJson();
                                } else {
                                    TastyToast.makeText(getApplicationContext(), "Internet connection is disable", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = alertbox.create();
                alert.show();
                break;
            case R.id.share_recording:
                // Bulk share: there is no preselected list and no employee id, because the
                // recording ids come from the adapter's checked rows on Apply.
                layout_share_recording("", "", "share");
                break;
        }
    }

    /**
     * Builds the share dialog and loads executives into it. On Apply it sends the checked
     * executives together with either the checked recording ids (when share_str is "share") or the
     * single empid of a tapped row. list is passed on to the executive adapter.
     */
    public void layout_share_recording(String list, String empid, String share_str) {

        View popupView = LayoutInflater.from(context).inflate(R.layout.recording_share, null);
        AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
        alertbox.setView(popupView);
        // The progress bar and RecyclerView belong to this dialog's own view, so they are rebound
        // each time the dialog opens.
        item_progress_bar_executive = popupView.findViewById(R.id.item_progress_bar_executive);

        my_recycler_view_executive = popupView.findViewById(R.id.my_recycler_view_executive);
        my_recycler_view_executive.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(context);
        my_recycler_view_executive.setLayoutManager(mLayoutManager1);

        emp_leadList.clear();
        excutive_json(list);
        alertbox.setCancelable(false)
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (share_str.equalsIgnoreCase("share")) {
                            // Reads the static checked lists kept by the two adapter classes
                            // rather than any state of this activity.
                            messages = ExecutiveShareAdapter.checked_str;
                            messages_ID = RecodingDirectoryAdapter.checked_str_ID;
                            System.out.println("messages_messages_new_new" + String.valueOf(messages).replace("[", "").replaceAll("]", "").replaceAll(", ", ","));
                            // String.valueOf of a list gives "[a, b]"; removing the brackets and
                            // turning ", " into "," sends "a,b". An empty list becomes an empty
                            // string.
                            EmpSend(String.valueOf(messages).replace("[", "").replaceAll("]", "").replaceAll(", ", ","), String.valueOf(messages_ID).replace("[", "").replaceAll("]", "").replaceAll(", ", ","));
                        } else {
                            messages = ExecutiveShareAdapter.checked_str;
                            System.out.println("messages_messages_new" + String.valueOf(messages).replace("[", "").replaceAll("]", "").replaceAll(", ", ","));
                            // Row share: the executives are joined the same way, and the row's
                            // empid is sent as the second value.
                            EmpSend(String.valueOf(messages).replace("[", "").replaceAll("]", "").replaceAll(", ", ","), empid);
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = alertbox.create();
        alert.show();
    }

    /**
     * Posts one share request with empName_id first and emp_name second, and shows MyDialog's
     * progress dialog until either callback dismisses it.
     */
    public void EmpSend(String emp_name, String empName_id) {

        dialog.ShowProgressDialog();
        apiInterface.ShareDirectory(empName_id, emp_name).enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, retrofit2.Response<CreateLeadResult> response) {
                CreateLeadResult loginbean = response.body();
                if (loginbean != null) {
                    System.out.println("------------Success----------------" + empName_id + " : " + emp_name);
                    // A true getError() is shown as a success toast and false as an error toast.
                    if (loginbean.getError().equals(true)) {
                        TastyToast.makeText(context, loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                    } else {
                        TastyToast.makeText(context, loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Dismisses the progress dialog even when the body is null, so the screen is not
                // left blocked.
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
     * Loads the executive list for the share dialog using the user's id rather than cid, and on
     * each success builds a fresh ExecutiveShareAdapter that receives Share.
     */
    private void excutive_json(String Share) {
        item_progress_bar_executive.setVisibility(View.VISIBLE);

        apiInterface.empList(user_type, id).enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, retrofit2.Response<EmployeeList> response) {
                EmployeeList loginbean = response.body();
                if (loginbean != null) {
                    System.out.println("------------Success----------------" + "employee_List" + user_type + cid);
                    if (loginbean.getError().equals(true)) {
                        try {
                            // Appends to emp_leadList, which layout_share_recording cleared just
                            // before starting this call.
                            emp_leadList.addAll(loginbean.getEmployee());
                            mAdapter_excutive = new ExecutiveShareAdapter(emp_leadList, context, Share);
                            my_recycler_view_executive.setAdapter(mAdapter_excutive);
                            mAdapter_excutive.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        TastyToast.makeText(getApplicationContext(), loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Hides the dialog's spinner on every response path, including a null body.
                item_progress_bar_executive.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<EmployeeList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Executive not load please try again!", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar_executive.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the filter spinner's parallel lists from empList while MyDialog's progress dialog is
     * shown.
     */
    private void employee_List_filter() {
        dialog.ShowProgressDialog();
        apiInterface.empList(user_type, id).enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, retrofit2.Response<EmployeeList> response) {
                EmployeeList loginbean = response.body();
                if (loginbean != null) {
                    System.out.println("------------Success----------------" + "employee_List" + user_type + cid);
                    if (loginbean.getError().equals(true)) {
                        try {
                            for (int i = 0; i < loginbean.getEmployee().size(); i++) {
                                // Names and ids are appended together, so a spinner position maps
                                // to the matching id when Apply is pressed.
                                Employee_name.add(loginbean.getEmployee().get(i).getName());
                                Employee_name_id.add(loginbean.getEmployee().get(i).getId());
                                // A new adapter is set on each pass; after the last pass the
                                // spinner shows the placeholder plus every employee.
                                // spinner_employee_filter is bound in onClick before this callback
                                // can run.
                                ArrayAdapter<String> searchAdapter = new ArrayAdapter<String>(RecordingDirectory.this, android.R.layout.simple_spinner_dropdown_item, Employee_name);
                                spinner_employee_filter.setAdapter(searchAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), loginbean.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Dismisses the progress dialog on every response path.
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
     * No action for the first row click.
     */
    @Override
    public void onItemClick(View childView, Object lead) {

    }

    @Override
    public void onItemClick_second(View v, Object o) {
        // The row object is expected to be a recordingdirectoryinfo; any other type would throw
        // ClassCastException here.
        recordingdirectoryinfo leadinfo = (recordingdirectoryinfo) o;
        // Opens the share dialog in row mode. The empty share_str routes Apply to the branch that
        // sends this row's empid, and getShareWith() goes to the executive adapter.
        layout_share_recording(leadinfo.getShareWith(), leadinfo.getEmpid(), "");
    }

    /**
     * No action for the third row click.
     */
    @Override
    public void onItemClick_third(View v, Object o) {

    }
}
