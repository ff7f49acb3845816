/*
 * Shows a daily work report list and lets the user narrow it by executive and start date. On
 * creation it reads the user's type and id from shared preferences, binds two RecyclerViews whose
 * adapters are both given the same leadList, and fetches the unfiltered report into the main
 * section. Tapping the filter icon starts an async fetch of executives, then opens a dialog with
 * an executive spinner and a date field; Apply clears leadList, swaps the visible section to the
 * filter one and requests the report again with the chosen values. Every response appends to
 * leadList, so clearing it first is what makes a filtered result replace the earlier rows.
 */
package lead;

import adapter.daily_work_report_adapter;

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

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;
import appconfig.NetWorkCheck;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pojo.dailyworkreport.DailyReport;
import pojo.dailyworkreport.DailyWorkReport;
import pojo.employee_list.EmployeeInfo;
import pojo.employee_list.EmployeeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Daily_work_report extends BaseActivity implements View.OnClickListener {
    TextView headings;
    private MyDialog dialog;
    ImageView back,filter;
    Context context;
    private RecyclerView mRecyclerView,my_recycler_view_filter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Backing list handed to both mAdapter and mAdapter_filter, so a notify on either adapter
     * redraws from this one list.
     */
    private List<DailyReport> leadList;
    private daily_work_report_adapter mAdapter,mAdapter_filter;
    M_Shared_Pref m_shared_pref;
    String User_Name,user_type,cid,id;
    APIInterface apiInterface;
    /**
     * Sent as the last argument of the filter request; nothing in this class assigns it, so it
     * stays the empty string.
     */
    String Search = "";
    EditText startdate;
    Spinner spinner_employee_filter;
    /**
     * Parallel lists: index i of Employee_name is the spinner label and index i of
     * Employee_name_id the id sent to the server, with the "[ Executive ]" placeholder and an
     * empty id at index 0.
     */
    private ArrayList<String> Employee_name,Employee_name_id;
    /**
     * Filled with today's date each time the date field is tapped, so the picker opens on the
     * current day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Executive id picked in the filter dialog, or empty for the placeholder; read by
     * workreportfilterJson.
     */
    String employee_filterS;
    RelativeLayout rl_filter,rl;
    ProgressBar item_progress_bar_filter,item_progress_bar;
    public static EditText edittext_visit_date,edittext_reminder_date,reminder_remark,edittext_followup,edittext_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lead_details_layout);
        context = this;
        dialog = new MyDialog(this);
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        User_Name = m_shared_pref.getPrefranceStringValue("name");
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // For a customer the stored id also serves as cid.
        if (user_type.equalsIgnoreCase("Customer")) {
            cid = id;
        }
        Employee_name = new ArrayList<>();
        Employee_name_id = new ArrayList<>();
        leadList = new ArrayList<>();
        mRecyclerView= (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new daily_work_report_adapter(leadList,context);
        mRecyclerView.setAdapter(mAdapter);
        my_recycler_view_filter= (RecyclerView) findViewById(R.id.my_recycler_view_filter);
        my_recycler_view_filter.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        my_recycler_view_filter.setLayoutManager(linearLayoutManager);
        // Same leadList instance as the main adapter, so clearing it in Apply empties both views
        // together.
        mAdapter_filter = new daily_work_report_adapter(leadList,context);
        my_recycler_view_filter.setAdapter(mAdapter_filter);
        rl_filter = (RelativeLayout) findViewById(R.id.rl_filter);
        rl = (RelativeLayout) findViewById(R.id.rl);
        item_progress_bar_filter = (ProgressBar) findViewById(R.id.item_progress_bar_filter);
        item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
        back = findViewById(R.id.back_button);
        headings = findViewById(R.id.headings);
        headings.setText("Daily Work Report");
        back.setOnClickListener(this);
        // The first load is unfiltered and goes to the main section; the filter section is only
        // shown after Apply.
        workreportJson();
        filter = (ImageView) findViewById(R.id.filter);
        filter.setOnClickListener(this);

    }
    /**
     * Requests the report with empty date, executive and search arguments, i.e. unfiltered, and
     * appends the rows to leadList for the main list. The progress bar is hidden on every outcome:
     * in each branch, after a null body and in onFailure.
     */
    private void workreportJson() {
        item_progress_bar.setVisibility(View.VISIBLE);
        apiInterface.DailyReport(user_type,id,"","","").enqueue(new Callback<DailyWorkReport>() {
            @Override
            public void onResponse(Call<DailyWorkReport> call, retrofit2.Response<DailyWorkReport> response) {
                DailyWorkReport remarkPojo = response.body();
                if (remarkPojo != null) {
                    System.out.println("------------Success----------------" + user_type+":"+id);
                    // A true error flag is the branch that carries report rows; a false one only
                    // shows the server's message as an error toast.
                    if (remarkPojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), remarkPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        leadList.addAll(remarkPojo.getDailyReport());
                        mAdapter.notifyDataSetChanged();
                        item_progress_bar.setVisibility(View.GONE);
                    } else {
                        item_progress_bar.setVisibility(View.GONE);
                        TastyToast.makeText(getApplicationContext(), remarkPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }
                }
                // Also reached when the body is null, as Retrofit returns for a non-2xx response;
                // in that case no toast is shown.
                item_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DailyWorkReport> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                item_progress_bar.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Sends the date field text as it stands (d/M/yyyy from the picker, or empty if none was
     * picked), the chosen executive id and Search. It reads startdate, so it needs the filter
     * dialog to have been built first, which holds because only Apply calls it.
     */
    private void workreportfilterJson() {
        item_progress_bar_filter.setVisibility(View.VISIBLE);
        apiInterface.DailyReport(user_type,id,startdate.getText().toString(),employee_filterS,Search).enqueue(new Callback<DailyWorkReport>() {
            @Override
            public void onResponse(Call<DailyWorkReport> call, retrofit2.Response<DailyWorkReport> response) {
                DailyWorkReport remarkPojo = response.body();
                if (remarkPojo != null) {
                    System.out.println("------------Succes----------------" + "https://api.example/json/CompleteLead.php?usertype="+user_type+"&id="+id+"&executive="+employee_filterS+"&from="+startdate.getText().toString());
                    if (remarkPojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), remarkPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // Apply cleared leadList just before this request, so the filter list ends
                        // up holding only these rows.
                        leadList.addAll(remarkPojo.getDailyReport());
                        mAdapter_filter.notifyDataSetChanged();
                    } else {
                        item_progress_bar_filter.setVisibility(View.GONE);
                        TastyToast.makeText(getApplicationContext(), remarkPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }
                }
                // Hides the filter progress bar for the success, error-flag and null-body cases
                // alike.
                item_progress_bar_filter.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DailyWorkReport> call, Throwable t) {
                System.out.println("------------Failure----------------" + "https://api.example/json/CompleteLead.php?usertype="+user_type+"&id="+id+"&executive="+employee_filterS+"&from="+startdate.getText().toString());
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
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
            // The executive request is enqueued before the lists are cleared and the spinner is
            // assigned; Retrofit delivers the callback on the main thread, so it cannot run until
            // this handler returns, and by then the placeholder is in place and
            // spinner_employee_filter is set.
            case R.id.filter:
                employee_List_filter();
                Employee_name.clear();
                Employee_name_id.clear();
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.daily_work_report_filter, null);

                android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
                dialogBuilder.setView(dialogView);
                spinner_employee_filter =(Spinner)dialogView.findViewById(R.id.spinner_employee_filter);
                // Placeholder at index 0 of both lists keeps spinner positions aligned with ids
                // once executives are appended after it.
                Employee_name.add("[ Executive ]");
                Employee_name_id.add("");
                spinner_employee_filter.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, Employee_name));
                startdate=(EditText)dialogView.findViewById(R.id.startdate);
                startdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // DatePicker months are 0-based, so 1 is added: a January
                                        // pick arrives as 0 and is written as 1.
                                        startdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });
                // With setCancelable(false) the dialog closes only through Apply or Cancel.
                dialogBuilder.setCancelable(false).setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (NetWorkCheck.checkConnection(Daily_work_report.this)) {
                            // The spinner position indexes both parallel lists; the placeholder's
                            // id is already empty, and the name check below also blanks any entry
                            // whose label matches the placeholder text.
                            employee_filterS = Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition());
                            if(Employee_name.get(spinner_employee_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Executive ]")){
                                employee_filterS = "";
                            }
                            System.out.println("--------success-------"+startdate.getText().toString()+employee_filterS);
                            // Clearing before the request removes earlier rows, and notifying both
                            // adapters refreshes both views that share leadList.
                            leadList.clear();
                            mAdapter.notifyDataSetChanged();
                            mAdapter_filter.notifyDataSetChanged();
                            // Switches from the main section to the filter section; nothing in
                            // this class switches back, so later filters also show here.
                            rl.setVisibility(View.GONE);
                            item_progress_bar.setVisibility(View.GONE);
                            my_recycler_view_filter.setVisibility(View.VISIBLE);
                            rl_filter.setVisibility(View.VISIBLE);
                            item_progress_bar.setVisibility(View.GONE);
                            item_progress_bar_filter.setVisibility(View.VISIBLE);
                            workreportfilterJson();
                        } else {
                            // Offline: no request is made and the current list is left as it was.
                            TastyToast.makeText(getApplicationContext(),"Internet connection is disable",TastyToast.LENGTH_LONG,TastyToast.WARNING);
                        }

                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();
                break;
        }
    }
    /**
     * Fetches executives for this user and appends each name and id in step so the parallel lists
     * stay aligned, rebuilding the spinner adapter over Employee_name so it shows the new entries.
     * An exception while filling is printed and the entries added so far remain. The progress
     * dialog is dismissed after success, a false error flag, a null body or a failure.
     */
    private void employee_List_filter() {
        dialog.ShowProgressDialog();
        apiInterface.empList(user_type, id).enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, retrofit2.Response<EmployeeList> response) {
                EmployeeList employeeList = response.body();
                if (employeeList != null) {
                    System.out.println("------------Success----------------"+"employee_List"+user_type+cid);
                    if (employeeList.getError().equals(true)) {
                        try {
                            for (int i = 0; i < employeeList.getEmployee().size(); i++) {
                                Employee_name.add(employeeList.getEmployee().get(i).getName());
                                Employee_name_id.add(employeeList.getEmployee().get(i).getId());
                                spinner_employee_filter.setAdapter(new ArrayAdapter(Daily_work_report.this, android.R.layout.simple_spinner_dropdown_item, Employee_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), employeeList.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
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

}
