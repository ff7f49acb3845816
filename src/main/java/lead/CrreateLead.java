/*
 * Collects a new sales lead's details on one screen and posts them to a server through Retrofit.
 * On creation it reads stored user values, settles the cid sent with most requests, and starts six
 * asynchronous list requests. Their callbacks fill string lists and attach them to spinners, each
 * with a placeholder at position 0. Date fields open pickers, and the submit button runs isValid
 * and turns the optional spinner choices and rating into the strings the request expects.
 * createLead then builds the request from the fields and the entries at the selected positions,
 * and closes the screen when the reply reports success.
 */
package lead;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;
import database.Methods;

import java.util.ArrayList;
import java.util.Calendar;

import pojo.city_list.CityList;
import pojo.create_lead.CreateLeadResult;
import pojo.employee_list.EmployeeList;
import pojo.feedback_list.FeedbackList;
import pojo.leadstatus_list.LeadStatusList;
import pojo.project_list.ProjectList;
import pojo.source_list.SourceList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One listener, this activity's onClick, serves the back button, the submit button and the five
 * date fields, and tells them apart by view id.
 */
public class CrreateLead extends BaseActivity implements View.OnClickListener{
    TextView txt_header,buttonsubmit;
    ImageView back;
    EditText name,mobile,remark,email,address;
    /**
     * These are public and static, so code outside this class can set their text without holding
     * the activity; each onCreate replaces them with the newly inflated views.
     */
    public static EditText visit_date,lead_date,meeting_date,next_call_date,dob;
    private int mYear, mMonth, mDay;
    Spinner spinner_city, spinner_project,spinner_employee,spinner_source,spinner_leadstatus,spinner_rating,
            spinner_feed;
    /**
     * ratingS, city_nameS, feed_nameS and leadstatus_nameS are set in onClick just before
     * createLead reads them, so createLead relies on that step having run first.
     */
    String ratingS,city_nameS,feed_nameS,leadstatus_nameS,  user_type,cid,id;
    /**
     * Each name list gets its placeholder at index 0 when its reply arrives; of the id lists, only
     * Employee_name_id is filled here, in step with Employee_name.
     */
    private ArrayList<String> project_name ,leadstatus_name,project_name_id,feed_name,feed_name_id,
            leadstatus_name_id,Employee_name_id,Source_name_id,city_name_id,
            Employee_name,Source_name,city_name;
    M_Shared_Pref m_shared_pref;
    Context context;
    /**
     * Built once in onCreate and shared by all seven requests on this screen.
     */
    APIInterface apiInterface;
    /**
     * One progress dialog shared by every request: each request method shows it before enqueuing,
     * and each callback cancels it at its end.
     */
    private MyDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads stored values, binds views and listeners, then starts the six list requests; the
        // lists are created before the requests start because the callbacks add to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_lead);
        context=this;
        dialog = new MyDialog(this);
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // For a Customer the user's own id replaces the stored CID, so every later request that
        // sends cid sends that id instead.
        if (user_type.equalsIgnoreCase("Customer")){
            cid = id;
        }
        // These must exist before the list requests below are enqueued, since their callbacks
        // append to them.
        project_name = new ArrayList<>();
        project_name_id = new ArrayList<>();
        Employee_name = new ArrayList<>();
        Employee_name_id = new ArrayList<>();
        Source_name = new ArrayList<>();
        Source_name_id = new ArrayList<>();
        city_name = new ArrayList<>();
        city_name_id = new ArrayList<>();
        feed_name = new ArrayList<>();
        feed_name_id = new ArrayList<>();
        leadstatus_name = new ArrayList<>();
        leadstatus_name_id = new ArrayList<>();
        name=(EditText)findViewById(R.id.name);
        mobile=(EditText)findViewById(R.id.mobile);
        email=(EditText)findViewById(R.id.email);
        dob=(EditText)findViewById(R.id.dob);
        address=(EditText)findViewById(R.id.address);
        lead_date=(EditText)findViewById(R.id.lead_date);
        meeting_date=(EditText)findViewById(R.id.meeting_date);
        next_call_date=(EditText)findViewById(R.id.next_call_date);
        visit_date=(EditText)findViewById(R.id.visit_date);
        remark=(EditText)findViewById(R.id.remark);
        spinner_rating=(Spinner)findViewById(R.id.spinner_rating);
        spinner_project=(Spinner)findViewById(R.id.spinner_project);
        spinner_employee=(Spinner)findViewById(R.id.spinner_employee);
        spinner_source=(Spinner)findViewById(R.id.spinner_source);
        spinner_city=(Spinner)findViewById(R.id.spinner_city);
        spinner_feed=(Spinner)findViewById(R.id.spinner_feed);
        spinner_leadstatus=(Spinner)findViewById(R.id.spinner_leadstatus);
        back=(ImageView)findViewById(R.id.back_button);
        back.setOnClickListener(this);

        buttonsubmit=(TextView)findViewById(R.id.buttonsubmit);
        buttonsubmit.setOnClickListener(this);


        dob.setOnClickListener(this);
        lead_date.setOnClickListener(this);
        meeting_date.setOnClickListener(this);
        next_call_date.setOnClickListener(this);
        visit_date.setOnClickListener(this);

        txt_header=(TextView)findViewById(R.id.txt_header);
        txt_header.setText("Create Lead");

        // The six requests run at once and may return in any order; each callback touches only its
        // own list and spinner, so the order does not matter. Until a reply fills a spinner it has
        // no adapter and reports position -1.
        project_List();
        employee_List();
        source_List();
        city_List();
        feed_List();
        leadstatus_List();

    }



    /**
     * Loads the projects for cid. When the body is non-null and getError() is true, the project
     * names follow the placeholder and the spinner shows them; createLead later sends the selected
     * name text, not an id.
     */
    public void project_List(){
        dialog.ShowProgressDialog();
        Call<ProjectList> call=apiInterface.projectList(cid);
        call.enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(Call<ProjectList> call, Response<ProjectList> response) {

                // Retrofit gives a null body for a non-2xx status, in which case the spinner stays
                // empty and only the progress dialog is cancelled.
                ProjectList resource = response.body();

                if (resource != null){
                    System.out.println("------------Success----------------project_list"+cid);
                    // getError() returning true takes the path that fills the list; false shows
                    // the server's message as an error toast and leaves the spinner empty.
                    if (resource.getError().equals(true)) {
                        // Any exception while reading the entries is printed and swallowed, so the
                        // spinner keeps whatever was attached before it was thrown.
                        try {

                            // The placeholder sits at index 0, so a spinner position is also an
                            // index into project_name. isValid rejects a selection at position 0.
                            project_name.add("[ Project ]");

                            for (int jj = 0; jj < resource.getProject().size(); jj++) {

                                project_name.add(resource.getProject().get(jj).getProjectname());

                                // The adapter is attached inside the loop, so an empty project
                                // list leaves the spinner with no adapter at all, at position -1,
                                // which isValid rejects.
                                spinner_project.setAdapter(new ArrayAdapter<String>(
                                        CrreateLead.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        project_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }

                }

                // Reached whether or not the body was null, so the dialog is cancelled for every
                // reply that gets this far.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Project not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                // Cancelling the call marks it as cancelled before the dialog is dismissed; the
                // spinner stays empty and the user cannot pick a project.
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Unlike the other list requests, this one sends user_type and id rather than cid.
     */
    private void employee_List(){
        dialog.ShowProgressDialog();
        Call<EmployeeList> call=apiInterface.empList(user_type,id);
        call.enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {

                EmployeeList resource = response.body();

                if (resource != null){
                    System.out.println("------------Success----------------employee_List"+user_type+cid);
                    if (resource.getError().equals(true)) {
                        try {
                            Employee_name.add("[ Executive ]");
                            // The empty id at index 0 keeps Employee_name_id aligned with
                            // Employee_name, so a spinner position indexes both; position 2, for
                            // example, picks the second returned executive's name and id.
                            Employee_name_id.add("");
                            for (int jj = 0; jj < resource.getEmployee().size(); jj++) {

                                Employee_name.add(resource.getEmployee().get(jj).getName());
                                Employee_name_id.add(resource.getEmployee().get(jj).getId());

                                spinner_employee.setAdapter(new ArrayAdapter<String>(
                                        CrreateLead.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        Employee_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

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
     * Loads the lead sources for cid; only the display names are kept, and createLead sends the
     * selected name text.
     */
    private void source_List(){
        dialog.ShowProgressDialog();
        Call<SourceList> call=apiInterface.sourceList(cid);
        call.enqueue(new Callback<SourceList>() {
            @Override
            public void onResponse(Call<SourceList> call, Response<SourceList> response) {

                SourceList resource = response.body();

                if (resource != null){
                    System.out.println("------------Success----------------source_List"+cid);
                    if (resource.getError().equals(true)) {
                        try {

                            Source_name.add("[ Source ]");

                            for (int jj = 0; jj < resource.getSource().size(); jj++) {

                                Source_name.add(resource.getSource().get(jj).getSource());

                                spinner_source.setAdapter(new ArrayAdapter<String>(
                                        CrreateLead.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        Source_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }


                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<SourceList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Lead Source not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    //============================City list==================================
    private void city_List(){
        dialog.ShowProgressDialog();
        // An empty string is sent in place of cid, so this request is the same for every user.
        Call<CityList> call=apiInterface.cityList("");
        call.enqueue(new Callback<CityList>() {
            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {

                CityList resource = response.body();

                if (resource != null){
                    System.out.println("------------Success----------------city_List");
                    if (resource.getError().equals(true)) {
                        try {

                            city_name.add("[ Location ]");

                            // Each entry's getCity text becomes one row after the placeholder;
                            // onClick sends the selected text, or an empty string for the
                            // placeholder.
                            for (int jj = 0; jj < resource.getCity().size(); jj++) {

                                city_name.add(resource.getCity().get(jj).getCity());

                                spinner_city.setAdapter(new ArrayAdapter<String>(
                                        CrreateLead.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        city_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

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

    //================================Feed List===================================
    private void feed_List(){
        dialog.ShowProgressDialog();
        Call<FeedbackList> call=apiInterface.feedList(cid);
        call.enqueue(new Callback<FeedbackList>() {
            @Override
            public void onResponse(Call<FeedbackList> call, Response<FeedbackList> response) {

                FeedbackList resource = response.body();

                if (resource != null){
                    System.out.println("------------Success----------------feed_List"+cid);
                    if (resource.getError().equals(true)) {
                        try {
                            feed_name.add("[ FeedBack ]");

                            for (int jj = 0; jj < resource.getSource().size(); jj++) {

                                feed_name.add(resource.getSource().get(jj).getFeedback());


                                spinner_feed.setAdapter(new ArrayAdapter<String>(
                                        CrreateLead.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        feed_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }


                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<FeedbackList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "FeedBack not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    //===============================Lead Status=================================
    private void leadstatus_List(){
        dialog.ShowProgressDialog();
        Call<LeadStatusList> call=apiInterface.leadstatusList(cid);
        call.enqueue(new Callback<LeadStatusList>() {
            @Override
            public void onResponse(Call<LeadStatusList> call, Response<LeadStatusList> response) {

                LeadStatusList resource = response.body();

                if (resource != null){
                    System.out.println("------------Success-----------------leadstatus_List"+cid);
                    if (resource.getError().equals(true)) {
                        try {

                            leadstatus_name.add("[ Lead Status ]");

                            for (int jj = 0; jj < resource.getStatus().size(); jj++) {

                                leadstatus_name.add(resource.getStatus().get(jj).getStatus());

                                spinner_leadstatus.setAdapter(new ArrayAdapter<String>(
                                        CrreateLead.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        leadstatus_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }


                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadStatusList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Lead Status not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }
//============================Create Lead=================================
    private void createLead(){
        dialog.ShowProgressDialog();
        Call<CreateLeadResult> call=apiInterface.createLead(
                cid,
                name.getText().toString(),
                email.getText().toString(),
                mobile.getText().toString(),
                dob.getText().toString(),
                lead_date.getText().toString(),
                project_name.get(spinner_project.getSelectedItemPosition()),
                Employee_name_id.get(spinner_employee.getSelectedItemPosition()),
                Source_name.get(spinner_source.getSelectedItemPosition()),
                next_call_date.getText().toString(),
                visit_date.getText().toString(),
                meeting_date.getText().toString(),
                address.getText().toString(),
                city_nameS,
                feed_nameS,
                leadstatus_nameS,
                ratingS,
                remark.getText().toString()
        );
        // The request runs in the background; the screen stays open and usable until the reply
        // arrives.
        call.enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {

                CreateLeadResult resource = response.body();

                if (resource != null){
                    // Logs the submitted values again; it re-reads the fields, so any edit made
                    // while the request was pending shows here.
                    System.out.println("------------Success----------------"
                            +cid+name.getText().toString()
                            +email.getText().toString()
                            +mobile.getText().toString()
                            +dob.getText().toString()
                            +lead_date.getText().toString()
                            +project_name.get(spinner_project.getSelectedItemPosition())
                            +Employee_name_id.get(spinner_employee.getSelectedItemPosition())
                            +Source_name.get(spinner_source.getSelectedItemPosition())
                            +next_call_date.getText().toString()
                            +visit_date.getText().toString()
                            +meeting_date.getText().toString()
                            +address.getText().toString()
                            +city_nameS
                            +feed_nameS
                            +city_nameS
                            +ratingS
                            +remark.getText().toString());
                    // getError() true shows the server message as a success toast and closes the
                    // screen; any other value shows it as an error and keeps the screen open, so
                    // the user can correct the fields and submit again.
                    if (resource.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        finish();
                    } else {
                        TastyToast.makeText(getApplicationContext(), resource.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }


                }
                // A null body leaves the screen open with no toast, and the dialog is still
                // cancelled.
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

    @Override
    public void onClick(View view) {
        // The switch matches the clicked view's id against the seven registered views; any other
        // id does nothing.
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.buttonsubmit:
                if (isValid()){
                    // String.valueOf turns a null selection, as from a spinner with no adapter,
                    // into the text "null"; the position checks below replace that with an empty
                    // string for feedback, lead status and city.
                    ratingS = String.valueOf(spinner_rating.getSelectedItem());
                    feed_nameS = String.valueOf(spinner_feed.getSelectedItem());
                    leadstatus_nameS = String.valueOf(spinner_leadstatus.getSelectedItem());
                    city_nameS = String.valueOf(spinner_city.getSelectedItem());
                    // The placeholder at position 0, or a list that did not load (position -1), is
                    // sent as an empty string for feedback, lead status and city.
                    if (spinner_feed.getSelectedItemPosition() < 1) {
                        feed_nameS = "";
                    }
                    if (spinner_leadstatus.getSelectedItemPosition() < 1) {
                        leadstatus_nameS = "";
                    }
                    if (spinner_city.getSelectedItemPosition() < 1) {
                        city_nameS = "";
                    }

                    // Rating labels are compared case-insensitively: "Warm-40-60%" becomes "Warm",
                    // "[ Rating ]" becomes "None", and any other label is sent exactly as shown.
                    if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("[ Rating ]")) {
                        ratingS = "None";
                    }
                    if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("Hot-70-100%")) {
                        ratingS = "Hot";
                    }else if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("Warm-40-60%")) {
                        ratingS = "Warm";
                    }else if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("Cold-10-30%")) {
                        ratingS = "Cold";
                    }else if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("[ Rating ]")) {
                        ratingS = "None";
                    }

                    // createLead only enqueues the request, so the log below runs before any reply
                    // arrives and can be printed even if the request later fails.
                    createLead();
                    System.out.println("------------Success----------------"
                            +cid+name.getText().toString()
                            +email.getText().toString()
                            +mobile.getText().toString()
                            +dob.getText().toString()
                            +lead_date.getText().toString()
                            +project_name.get(spinner_project.getSelectedItemPosition())
                            +Employee_name_id.get(spinner_employee.getSelectedItemPosition())
                            +Source_name.get(spinner_source.getSelectedItemPosition())
                            +next_call_date.getText().toString()
                            +visit_date.getText().toString()
                            +meeting_date.getText().toString()
                            +address.getText().toString()
                            +city_nameS
                            +feed_nameS
                            +city_nameS
                            +ratingS
                            +remark.getText().toString());
                }
                break;

            case R.id.dob:
                // The picker opens on today's date, taken from a fresh Calendar on each click.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                dob.setText(dayOfMonth + "/" + (monthOfYear + 1)
                                        + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

                break;
            case R.id.lead_date:

                // The date fragment is shown second, so it opens above the time fragment.
                LeadTimePickerDialog(view);
                LeadDatePickerDialog(view);
                break;
            case R.id.meeting_date:

                // The time fragment first, and the date fragment shown next opens above it.
                MeetingTimePickerDialog(view);
                MeetingDatePickerDialog(view);
                break;
            case R.id.next_call_date:

                // Same order as for the meeting date: the time fragment first, then the date
                // fragment shown above it.
                nextCallTimePickerDialog(view);
                nextCallDatePickerDialog(view);
                break;
            case R.id.visit_date:

                // The visit date follows the same pattern, opening the time fragment and then the
                // date fragment over it.
                visitTimePickerDialog(view);
                visitDatePickerDialog(view);
                break;
        }

    }

    public void MeetingDatePickerDialog(View v) {

        // Each helper shows a new picker fragment from Methods on the support fragment manager;
        // the View argument is not read, and a second click adds another fragment rather than
        // reusing one.
        new Methods.MeetingDatePickerFragment().show(getSupportFragmentManager(), "datePicker");
    }

    public void MeetingTimePickerDialog(View v) {
        new Methods.MeetingTimePickerFragment().show(getSupportFragmentManager(), "timePicker");
    }

    public void LeadDatePickerDialog(View v) {

        new Methods.LeadDatePickerFragment().show(getSupportFragmentManager(), "datePicker");
    }

    public void LeadTimePickerDialog(View v) {
        new Methods.LeadTimePickerFragment().show(getSupportFragmentManager(), "timePicker");
    }

    public void visitDatePickerDialog(View v) {
        new Methods.visitDatePickerFragment().show(getSupportFragmentManager(), "timePicker");
    }

    public void visitTimePickerDialog(View v) {

        new Methods.visitTimePickerFragment().show(getSupportFragmentManager(), "datePicker");
    }

    public void nextCallTimePickerDialog(View v) {

        new Methods.nextCalltimePickerFragment().show(getSupportFragmentManager(), "timePicker");
    }

    public void nextCallDatePickerDialog(View v) {

        new Methods.nextCalldatePickerFragment().show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Checks run in order and stop at the first failure, so only one error is shown at a time. A
     * list's placeholder sits at position 0, and a list that did not load leaves position -1.
     */
    private boolean isValid() {

        // Only the name, mobile and lead date text are checked; email, date of birth, address and
        // the other dates may be left empty.
        String etName = name.getText().toString();

        String etMobile = mobile.getText().toString();

        String etLeadDate = lead_date.getText().toString();

        // Text field failures appear on the field itself through setError, while spinner failures
        // appear as a toast.
        if (!Methods.isValidName(etName)) {
            name.setError("Invalid Name");
            return false;
        } else if (!Methods.isValidMobile(etMobile)) {
            mobile.setError("Invalid Mobile");
            return false;
        } else if (!Methods.isValidName(etLeadDate)) {
            lead_date.setError("Invalid Lead Date");
            return false;
        } else if (spinner_employee.getSelectedItemPosition() < 1) {

            TastyToast.makeText(getApplicationContext(), "Please Select Executive.", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            return false;
        }
        else if (spinner_project.getSelectedItemPosition() < 1) {

            TastyToast.makeText(getApplicationContext(), "Please Select Project.", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            return false;
        }  else if (spinner_source.getSelectedItemPosition() < 1) {

            TastyToast.makeText(getApplicationContext(), "Please Select Source.", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            return false;
        }
        else
            return  true;

    }

}
