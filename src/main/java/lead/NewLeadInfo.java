/*
 * Shows one lead, fetched by the "id" intent extra, and lets the user reassign and update it.
 * onCreate reads the user's ids from shared preferences and requests the lead. That reply fills
 * the SS fields and calls onItemClick, which binds the views and starts six list requests; each
 * list reply fills one spinner. On submit the handler validates, turns spinner text into the
 * values the server takes and calls NewLeadMove. Retrofit delivers every reply on the main thread
 * after the enqueuing method returns, so fields set later in onItemClick are already in place when
 * any list reply reads them.
 */
package lead;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import interfaces.MyPhoneListner;

import java.util.ArrayList;

import pojo.NewLeadInfo.NewLeadData;
import pojo.NewLeadUpdateResultPojo;
import pojo.city_list.CityList;
import pojo.employee_list.EmployeeList;
import pojo.feedback_list.FeedbackList;
import pojo.leadstatus_list.LeadStatusList;
import pojo.new_lead.Leadinfo;
import pojo.project_list.ProjectList;
import pojo.source_list.SourceList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Screen for one lead. It loads the lead's details, fills six option spinners from the server
 * and submits an update that moves the lead. The submit path reads the static row context set by
 * ll_view, so ll_view must be called before this activity starts.
 */
public class NewLeadInfo extends BaseActivity implements View.OnClickListener,MyPhoneListner {
    /**
     * The SS fields are copied from the lead-detail reply. idS is the lead id from the intent; id,
     * cid, user_type and User_Name come from shared preferences in onCreate.
     */
    String idS,idSS,nameSS,emailSS,mobileSS,executiveSS,leadDateSS,calltimeSS,messageSS,companySS,user_type,locationSS,statusSS,User_Name;
    /**
     * The fields ending in S are rebuilt by each submit and passed to NewLeadUpdate. executive_str
     * and location_str are read by the employee and city replies to preselect those spinners.
     */
    String lead_sourceS,feed_nameS,importantS,ratingS,spinner_admin_statusS,city_nameS,executive_str,location_str,lead_date_str,cid,id;
    Spinner spinner_employee,spinner_source,spinner_feed,spinner_city,spinner_rating,spinner_project,spinner_leadstatus;
    Spinner spinner_admin_status,spinner_important;
    /**
     * These are static, so the latest onItemClick run decides which views they refer to, across
     * all instances.
     */
    public static EditText edittext_remark,edittext_followup,edittext_lead_date;
    TextView headings,buttonsubmit;
    ImageView back;
    Bundle bundle;
    private MyDialog dialog;
    LinearLayout ll_background;
    M_Shared_Pref m_shared_pref;
    APIInterface apiInterface;
    String projectS,spinner_leadstatusS;
    /**
     * Passed with the CALL_PHONE request and matched again in onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    Context  context;
   /**
    * These are the spinner backing lists. All but Employee_name get a placeholder at index 0.
    * Employee_name_id holds the id of the employee at the same index in Employee_name, so the two
    * are always appended together and a spinner position indexes both.
    */
   private ArrayList<String> project_name,Employee_name,Employee_name_id,Source_name,city_name,feed_name,leadstatus_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lead_info);
        context = this;
        bundle = getIntent().getExtras();
        // The lead id from the launching intent; it is used for the detail request and later as
        // the lead to update.
        idS = bundle.getString("id");
        dialog = new MyDialog(this);
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        User_Name = m_shared_pref.getPrefranceStringValue("name");
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // For a Customer the user's own id replaces the stored company id. The project, source,
        // feedback and status lists are then requested with that id.
        if (user_type.equalsIgnoreCase("Customer")){
            cid = id;
        }
        // The lists exist before any request starts, so every reply can append to them without a
        // null check.
        project_name = new ArrayList<>();
        Employee_name = new ArrayList<>();
        Employee_name_id = new ArrayList<>();
        Source_name = new ArrayList<>();
        city_name = new ArrayList<>();
        feed_name = new ArrayList<>();
        leadstatus_name = new ArrayList<>();


        back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(this);
        ll_background = (LinearLayout) findViewById(R.id.ll_background);
        // Only the detail request starts here. Everything else waits for its reply, because
        // onItemClick reads the lead's fields.
        leadinfoapi();
    }


    /**
     * Fetches the lead by idS, stores its fields and hands off to onItemClick. A failed request or
     * an empty body leaves the screen without lead data and never calls onItemClick.
     */
    private void leadinfoapi(){
        dialog.ShowProgressDialog();
        Call<NewLeadData> call = apiInterface.NewLeadData(idS);
        call.enqueue(new Callback<NewLeadData>() {
            @Override
            public void onResponse(Call<NewLeadData> call, Response<NewLeadData> response) {
                NewLeadData pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------" + id);
                    // The success branch runs when getError() equals true; every reply handler in
                    // this class uses the same test.
                    if (pojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        idSS = pojo.getLeadDetail().getId();
                        nameSS = pojo.getLeadDetail().getName();
                        emailSS = pojo.getLeadDetail().getEmail();
                        mobileSS = pojo.getLeadDetail().getMobile();
                        leadDateSS = pojo.getLeadDetail().getLeadDate();
                        executiveSS = pojo.getLeadDetail().getExecutive();
                        locationSS = pojo.getLeadDetail().getLocation();
                        statusSS = pojo.getLeadDetail().getStatus();
                        companySS = pojo.getLeadDetail().getCompany();
                        calltimeSS = pojo.getLeadDetail().getCallTime();
                        messageSS = pojo.getLeadDetail().getMessage();
                        // This is called only after all lead fields are stored, because
                        // onItemClick writes them into views and copies executive and location for
                        // the list replies.
                        onItemClick();
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                    // The content is shown whenever a body arrives, on the success and the error
                    // branch alike; a failed call leaves its visibility unchanged.
                    ll_background.setVisibility(View.VISIBLE);
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<NewLeadData> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Clearing first keeps the lists from keeping entries from an earlier run, since the replies
     * only append.
     */
    public void onItemClick(){
        project_name.clear();
        Employee_name.clear();
        Employee_name_id.clear();
        Source_name.clear();
        city_name.clear();
        feed_name.clear();
        leadstatus_name.clear();

        spinner_rating =(Spinner) findViewById(R.id.spinner_rating);
        spinner_project =(Spinner) findViewById(R.id.spinner_project);
        spinner_employee =(Spinner) findViewById(R.id.spinner_employee);
        spinner_source =(Spinner) findViewById(R.id.spinner_source);
        spinner_city =(Spinner) findViewById(R.id.spinner_city);
        spinner_feed =(Spinner) findViewById(R.id.spinner_feed);
        spinner_leadstatus =(Spinner) findViewById(R.id.spinner_leadstatus);
        spinner_important =(Spinner) findViewById(R.id.spinner_important);
        spinner_admin_status =(Spinner) findViewById(R.id.spinner_admin_status);
        edittext_followup =(EditText) findViewById(R.id.edittext_followup);
        edittext_lead_date =(EditText) findViewById(R.id.edittext_lead_date);
        // The date and the call time are joined with one space, for example "2020-01-05 10:30"
        // from "2020-01-05" and "10:30".
        edittext_lead_date.setText(leadDateSS + " "+calltimeSS);
        edittext_remark =(EditText) findViewById(R.id.edittext_remark);
        edittext_lead_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog is shown second, so it sits above the time dialog: the user
                // picks the date first, then the time.
                newlead_LeadTimePickerDialog(v);
                newlead_LeadDatePickerDialog(v);
            }
        });
        edittext_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same order as the lead-date field, follow-up date first and then
                // time. The pickers come from the followup fragment classes.
                newLeadfollowupTimePickerFragment(v);
                newLeadfollowupDatePickerFragment(v);
            }
        });
        buttonsubmit = (TextView) findViewById(R.id.buttonsubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isValid stops the submit on a placeholder rating, a rejected remark or an
                // unloaded executive list. No request is made then.
                if (isValid()) {
                    // Each spinner shows the list behind it. When a list never loaded, the spinner
                    // has no selection and the position is -1; it is sent empty, as a placeholder.
                    feed_nameS = String.valueOf(spinner_feed.getSelectedItem());
                    spinner_admin_statusS = String.valueOf(spinner_admin_status.getSelectedItem());
                    city_nameS = String.valueOf(spinner_city.getSelectedItem());
                    projectS = String.valueOf(spinner_project.getSelectedItem());
                    lead_sourceS =  String.valueOf(spinner_source.getSelectedItem());
                    spinner_leadstatusS =  String.valueOf(spinner_leadstatus.getSelectedItem());
                    importantS = String.valueOf(spinner_important.getSelectedItem());
                    String rating = String.valueOf(spinner_rating.getSelectedItem());


                    // The rating spinner's labels carry a percent band that the server does not
                    // take. For example "Warm-40-60%" is sent as "Warm", and any other label is
                    // sent unchanged.
                    if (rating.equalsIgnoreCase("Hot-70-100%")){
                        ratingS = "Hot";
                    }else if (rating.equalsIgnoreCase("Warm-40-60%")){
                        ratingS = "Warm";
                    }else if (rating.equalsIgnoreCase("Cold-10-30%")){
                        ratingS = "Cold";
                    }else {
                        ratingS = rating;
                    }


                    // The admin status is mapped to server terms: "Working" becomes "Pending" and
                    // "Closed" becomes "Approved". Other values pass through as they are.
                    if (spinner_admin_statusS.equalsIgnoreCase("Working")){
                        spinner_admin_statusS = "Pending";
                    }else if (spinner_admin_statusS.equalsIgnoreCase("Closed")){
                        spinner_admin_statusS = "Approved";
                    }


                    // A position below 1 covers both the placeholder at 0 and -1 when no adapter
                    // was set. In the -1 case String.valueOf(null) gave "null", so this replaces
                    // it with "". A list of ["[ FeedBack ]", "Good"] with "Good" chosen is
                    // position 1 and is kept.
                    if (spinner_feed.getSelectedItemPosition() < 1){
                        feed_nameS = "";
                    }

                    if (spinner_leadstatus.getSelectedItemPosition() < 1){
                        spinner_leadstatusS = "";
                    }

                    if (spinner_project.getSelectedItemPosition() < 1){
                        projectS = "";
                    }


                    if (spinner_source.getSelectedItemPosition() < 1){
                        lead_sourceS = "";
                    }

                    // The important spinner gets no list from this class, so its placeholder is
                    // matched by its text rather than its position.
                    if (String.valueOf(spinner_important.getSelectedItem()).equalsIgnoreCase("[ Important ]")){
                        importantS = "";
                    }

                    if (spinner_city.getSelectedItemPosition() < 1){
                        city_nameS = "";
                    }
                    // The lead id comes from the intent, and the row context comes from the static
                    // fields last set by ll_view.
                    NewLeadMove(idS,s_id,s_pojo,s_l_view,s_posi,s_lead_type);
                    System.out.println("------------Success----------------" + id + Employee_name_id.get(spinner_employee.getSelectedItemPosition()) + projectS + lead_sourceS + feed_nameS + city_nameS + spinner_leadstatusS  +edittext_followup.getText().toString() + spinner_admin_statusS + ratingS + importantS + edittext_remark.getText().toString()  + User_Name);
                }
            }
        });

        // The requests start only after the spinners are found, because their replies set adapters
        // on these fields.
        project_List();
        employee_List();
        source_List();
        city_List();
        feed_List();
        leadstatus_List();

       // These are local views. The local named id hides the field id for the rest of this method.
       TextView comp_name = (TextView) findViewById(R.id.comp_name);
       TextView message = (TextView) findViewById(R.id.message);
       TextView id = (TextView) findViewById(R.id.id);
       TextView name = (TextView) findViewById(R.id.name);
       TextView email = (TextView) findViewById(R.id.email);
       TextView mobile = (TextView) findViewById(R.id.mobile);
       TextView executive = (TextView) findViewById(R.id.executive);
       TextView lead_date = (TextView) findViewById(R.id.lead_date);
       TextView profile = (TextView) findViewById(R.id.profile);
        TextView call = (TextView) findViewById(R.id.call);
       TextView email_pic = (TextView) findViewById(R.id.email_pic);
       TextView buttonview = (TextView) findViewById(R.id.buttonview);
       // The button is hidden on this screen.
       buttonview.setVisibility(View.GONE);

       // An empty message hides its view instead of showing a blank line.
       if (messageSS.length() > 0){
           message.setText(messageSS);
       }else {
           message.setVisibility(View.GONE);
       }
       comp_name.setText(companySS);
       id.setText(idSS);
        System.out.println("new _lead_id" + idSS);
       name.setText(nameSS);
       email.setText(emailSS);
       mobile.setText(mobileSS);
       executive.setText("Executive : " + executiveSS);
       lead_date.setText("Lead Date : " + leadDateSS);
       // Copied here for the employee and city replies, which run after this method returns and
       // look up these values with getIndex.
       executive_str = executiveSS;
       location_str = locationSS;
       lead_date_str = leadDateSS;

       email_pic.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The mailto intent is addressed to the lead's email with an empty subject and a
               // one-space body. It goes through a chooser so the user picks the mail app.
               Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                       "mailto",emailSS, null));
               email.putExtra(Intent.EXTRA_SUBJECT, "");
               email.putExtra(Intent.EXTRA_TEXT, " ");
               v.getContext().startActivity(Intent.createChooser(email, "Send email..."));
           }
       });
       call.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // It dials straight away only when CALL_PHONE is already granted. Otherwise it asks
               // for the permission and does not dial.
               if (checkPermission(Manifest.permission.CALL_PHONE)) {
                   String dial = "tel:" + mobileSS;
                   startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
               } else {
                   ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
               }
           }
       });

       // The first character of the name sets the avatar letter and picks a circle colour. The
       // match is case sensitive, so any letter not listed, lower case included, gets the blue
       // default.
       char ch = nameSS.charAt(0);
       switch (String.valueOf(ch)){
           case "A":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_blue);
               break;
           case "H":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_yellow);
               break;
           case "M":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_neon);
               break;
           case "D":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_purple);
               break;
           case "S":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_red);
               break;
           case "P":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_green);
               break;
           case "G":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle);
               break;

           case "J":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle);
               break;
           case "C":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_neon);
               break;
           case "T":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_yellow);
               break;
           case "B":
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_green);
               break;
           default:
               profile.setText(String.valueOf(ch));
               profile.setBackgroundResource(R.drawable.circle_blue);
       }
   }

    /**
     * Fills the project spinner for cid. The placeholder "[ Project ]" is sent as an empty
     * project.
     */
    public void project_List(){
        dialog.ShowProgressDialog();
        Call<ProjectList> call = apiInterface.projectList(cid);
        call.enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(Call<ProjectList> call, Response<ProjectList> response) {
                ProjectList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------project_list" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            // The placeholder goes in before the server entries so it is index 0,
                            // which the submit handler's position check treats as no choice.
                            project_name.add("[ Project ]");
                            for (int i = 0; i < pojo.getProject().size(); i++) {
                                project_name.add(pojo.getProject().get(i).getProjectname());
                                // The adapter is set inside the loop, so each entry replaces it.
                                // If the server list is empty, no adapter is set, and the spinner
                                // stays empty with position -1.
                                spinner_project.setAdapter(new ArrayAdapter(NewLeadInfo.this, android.R.layout.simple_spinner_dropdown_item, project_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Project not load please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Fills the executive spinner. It has no placeholder, so index 0 is a real employee.
     */
    private void employee_List(){
        dialog.ShowProgressDialog();
        // This request is keyed by user type and user id, not by cid.
        Call<EmployeeList> call = apiInterface.empList(user_type, id);
        call.enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {
                EmployeeList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------employee_List" + user_type + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getEmployee().size(); i++) {
                            Employee_name.add(pojo.getEmployee().get(i).getName());
                            // The id is appended right after its name to keep the two lists
                            // aligned index for index.
                            Employee_name_id.add(pojo.getEmployee().get(i).getId());
                            spinner_employee.setAdapter(new ArrayAdapter(NewLeadInfo.this,android.R.layout.simple_spinner_dropdown_item, Employee_name));
                            // This preselects the lead's current executive. If the name is not
                            // found, getIndex gives 0 and the first employee is selected.
                            spinner_employee.setSelection(getIndex(spinner_employee, executive_str));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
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
     * Fills the source spinner for cid, with "[ Source ]" at index 0.
     */
    private void source_List(){
        dialog.ShowProgressDialog();
        Call<SourceList> call = apiInterface.sourceList(cid);
        call.enqueue(new Callback<SourceList>() {
            @Override
            public void onResponse(Call<SourceList> call, Response<SourceList> response) {
                SourceList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------source_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            Source_name.add("[ Source ]");
                            for (int i = 0; i < pojo.getSource().size(); i++) {
                                Source_name.add(pojo.getSource().get(i).getSource());
                                spinner_source.setAdapter(new ArrayAdapter(NewLeadInfo.this, android.R.layout.simple_spinner_dropdown_item, Source_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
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

    /**
     * Fills the location spinner and preselects the lead's location.
     */
    private void city_List(){
        dialog.ShowProgressDialog();
        // Unlike the other lists, the city request does not pass the company id.
        Call<CityList> call = apiInterface.cityList("");
        call.enqueue(new Callback<CityList>() {
            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {
                CityList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------city_List");
                    if (pojo.getError().equals(true)) {
                        try {
                            city_name.add("[ Location ]");
                            for (int i = 0; i < pojo.getCity().size(); i++) {
                                city_name.add(pojo.getCity().get(i).getCity());
                                spinner_city.setAdapter(new ArrayAdapter(NewLeadInfo.this, android.R.layout.simple_spinner_dropdown_item, city_name));
                                // If the lead's location is not in the list, getIndex gives 0, the
                                // placeholder, and the submit sends an empty city.
                                spinner_city.setSelection(getIndex(spinner_city, location_str));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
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
     * Fills the feedback spinner for cid, with "[ FeedBack ]" at index 0.
     */
    private void feed_List(){
        dialog.ShowProgressDialog();
        Call<FeedbackList> call = apiInterface.feedList(cid);
        call.enqueue(new Callback<FeedbackList>() {
            @Override
            public void onResponse(Call<FeedbackList> call, Response<FeedbackList> response) {
                FeedbackList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------feed_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            feed_name.add("[ FeedBack ]");
                            // The feedback entries are read through getSource() and their text
                            // through getFeedback().
                            for (int i = 0; i < pojo.getSource().size(); i++) {
                                feed_name.add(pojo.getSource().get(i).getFeedback());
                                spinner_feed.setAdapter(new ArrayAdapter(NewLeadInfo.this, android.R.layout.simple_spinner_dropdown_item, feed_name));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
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

    /**
     * Fills the lead-status spinner for cid, with "[ Lead Status ]" at index 0.
     */
    private void leadstatus_List(){
        dialog.ShowProgressDialog();
        Call<LeadStatusList> call = apiInterface.leadstatusList(cid);
        call.enqueue(new Callback<LeadStatusList>() {
            @Override
            public void onResponse(Call<LeadStatusList> call, Response<LeadStatusList> response) {
                LeadStatusList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success-----------------leadstatus_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            leadstatus_name.add("[ Lead Status ]");
                            for (int i = 0; i < pojo.getStatus().size(); i++) {
                                leadstatus_name.add(pojo.getStatus().get(i).getStatus());
                                spinner_leadstatus.setAdapter(new ArrayAdapter(NewLeadInfo.this, android.R.layout.simple_spinner_dropdown_item, leadstatus_name));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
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



    /**
     * Returns the first position whose item text equals value, ignoring case, or 0 if none
     * matches. For items ["[ Location ]", "Pune", "Delhi"] and value "delhi", it returns 2. It
     * also returns 0 for an empty spinner.
     */
    public int getIndex(Spinner spinner, String value) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                index = i;
                break;
            }
        }
        return index;
    }


    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener; it closes the screen.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

        }
    }


    // Returns whether the given permission is granted.
    private boolean checkPermission(String permission)
    {
        int result = ContextCompat.checkSelfPermission(this, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A grant does not start the call; the user taps call again, and the permission check then
        // passes.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //Permission granted
                    }
                }
                break;
        }
    }

    /**
     * The rating must not be its placeholder, the remark must pass Methods.isValidName and the
     * executive list must have loaded. The other spinners may stay on their placeholders and are
     * then sent as empty.
     */
    private boolean isValid(){
        // The checks run in order and stop at the first failure, so only one message is shown per
        // submit.
        String remark = edittext_remark.getText().toString();
        if (!String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("[ Rating ]")) {
        }else {
            TastyToast.makeText(getApplicationContext(), "Please Select Rating.", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            return false;
        }

        if (!Methods.isValidName(remark)) {
            edittext_remark.setError("Invalid Remark");
            return false;
        }
        // The executive list has no placeholder: -1 means it did not load.
        if (spinner_employee.getSelectedItemPosition() < 0) {
            TastyToast.makeText(getApplicationContext(), "Please Select Executive.", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            return false;
        }
        return true;
    }

    /**
     * Each picker is shown under a fixed tag. The chosen value is handled by the fragment class
     * nested in Methods; nothing is read back here.
     */
    public void newlead_LeadDatePickerDialog(View v) {
        DialogFragment newFragment = new Methods.newLeadDatePickerFragmentNewLeadInfo();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void newlead_LeadTimePickerDialog(View v) {
        DialogFragment newFragment = new Methods.newLeadTimePickerFragmentNewLeadInfo();
        newFragment.show(getSupportFragmentManager(), "timePicker");
    }

    public void newLeadfollowupDatePickerFragment(View v) {
        DialogFragment newFragment = new Methods.newLeadfollowupDatePickerFragmentNewLeadInfo();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void newLeadfollowupTimePickerFragment(View v) {
        DialogFragment newFragment = new Methods.newLeadfollowupTimePickerFragmentNewLeadInfo();
        newFragment.show(getSupportFragmentManager(), "timePicker");
    }

   /**
    * This sends the update. The employee id is taken from the parallel id list at the selected
    * spinner position. On success the row's lead is marked "Moved" and its view hidden. For
    * "new_lead" rows NewLead.deletePost is also asked to delete the lead on the server, and its
    * reply drops the entry at s_posi from NewLead's list.
    * Either way the screen finishes. On failure the screen stays open so the user can resubmit.
    */
   private void NewLeadMove(String inid, String s_id, Leadinfo s_pojo, ImageView s_l_view, int s_posi,String s_lead_type) {

        // The request sends the values the submit handler just built, so it must run after those
        // assignments.
        dialog.ShowProgressDialog();
        // isValid has already confirmed that the executive position is at least 0, so this get has
        // a valid index.
        Call<NewLeadUpdateResultPojo> call = apiInterface.NewLeadUpdate(inid, Employee_name_id.get(spinner_employee.getSelectedItemPosition()),projectS,lead_sourceS,feed_nameS,city_nameS,spinner_leadstatusS,edittext_followup.getText().toString(),spinner_admin_statusS,ratingS,importantS,edittext_remark.getText().toString(),User_Name);
        call.enqueue(new Callback<NewLeadUpdateResultPojo>() {
            @Override
            public void onResponse(Call<NewLeadUpdateResultPojo> call, Response<NewLeadUpdateResultPojo> response) {
                NewLeadUpdateResultPojo pojo = response.body();
                if (pojo != null) {
                    if (pojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // It changes the row's Leadinfo object itself, so any list that holds the
                        // same object shows the new status.
                        s_pojo.setStatus("Moved");
                        s_l_view.setVisibility(View.GONE);
                        // Hiding submit blocks a second submit before finish takes effect.
                        buttonsubmit.setVisibility(View.GONE);
                        if (s_lead_type.equalsIgnoreCase("new_lead")){
                            // This passes the static s_id, which ll_view set; it is the same value
                            // given as the s_id argument at the call site.
                            NewLead.deletePost(NewLeadInfo.s_id,s_posi);
                            finish();
                        }else {
                            finish();
                        }
                    }else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // The progress dialog is dismissed on both branches and also for an empty body;
                // the screen then stays open.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<NewLeadUpdateResultPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
   }

    /**
     * These are static, so they are shared by every instance. The most recent ll_view call decides
     * which row a submit updates.
     */
    static ImageView s_l_view;
    static int s_posi;
    static String s_id,s_lead_type;
    static Leadinfo s_pojo;
    // Stores the list row context of the lead opened in this screen.
    public static void ll_view(String inid, Leadinfo pojo, ImageView l_view, int posi,String lead_type) {
        s_id = inid;
        s_pojo = pojo;
        s_l_view = l_view;
        s_posi = posi;
        s_lead_type = lead_type;
    }

    @Override
    public void onItemPhoneClick(View view, Object o) {

    }
}
