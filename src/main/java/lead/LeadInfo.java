/*
 * Shows one lead fetched from the server and lets the user record a follow-up on it, edit its main
 * details in a dialog, add a remark or change its rating, each through its own server call.
 * onCreate reads the lead id and the user's settings, leadinfoapi fetches the lead into the fields
 * ending in SS, and onItemClick then fills the views, preselects the spinners and starts separate
 * lookups for the spinner lists and the remark history. Spinner entries are translated between
 * what the screen shows and what the server stores, such as Working and Pending, Closed and
 * Approved, or Hot-70-100% and Hot, and a bracketed placeholder entry is sent as an empty string.
 * The lists behind the spinners are shared by the main screen and the edit dialog. A successful
 * save reloads the lead, and the follow-up, remark and rating saves also close the screen.
 */
package lead;

import adapter.RemarksAdapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pojo.LeadinfoPojo;
import pojo.NewLeadUpdateResultPojo;
import pojo.city_list.CityList;
import pojo.create_lead.CreateLeadResult;
import pojo.employee_list.EmployeeList;
import pojo.feedback_list.FeedbackList;
import pojo.leadstatus_list.LeadStatusList;
import pojo.levels_list.LevelsList;
import pojo.pending_lead.PendingLeadinfo;
import pojo.project_list.ProjectList;
import pojo.remark.Remark;
import pojo.remark.RemarkPojo;
import pojo.source_list.SourceList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one lead that is also its own click listener for the four header icons. Most state
 * lives in instance fields that the network callbacks fill and the click handlers read later, so a
 * handler sees whatever the last finished request left there.
 */
public class

LeadInfo extends BaseActivity implements View.OnClickListener {

    ImageView back_button;
    /**
     * Labels for the loaded lead. When their lists arrive, the text of project, source, feedback
     * and location is the match text for the spinner selection, and the text of rating is what the
     * follow-up submit sends as the rating.
     */
    TextView lead_status, project, source, feedback, rating, location;
    /**
     * When the follow-up is submitted, lead_id's text is sent as the lead id and executive's text,
     * minus its "Executive : " prefix, as the executive; both are assigned in onItemClick.
     */
    TextView executive, lead_id;
    /**
     * Follow-up submit button; hidden when the lead lookup fails and shown again by onItemClick.
     */
    TextView buttonsubmit;
    Bundle bundle;
    /**
     * Progress indicator shared by all requests: each request shows it and both of its callbacks
     * cancel it, so overlapping lookups use the same dialog.
     */
    private MyDialog dialog;
    APIInterface apiInterface;
    /**
     * Request fields for UpdateLeadFeature. l_remarks and l_ratings set all eight of them before
     * calling it; they start as empty strings.
     */
    String uf_remarks = "", uf_repete = "", uf_important = "", uf_rating = "", uf_lebels = "", uf_lid = "", uf_usertype = "", uf_id = "";
    /**
     * Lead values copied from the last successful lead lookup and read by onItemClick and
     * l_update; they are null until that lookup succeeds, and onItemClick runs only after they are
     * assigned.
     */
    String nameSS, emailSS, mobileSS, dobSS, leadDateSS, projectSS, executiveSS, teamLeadSS, tagEmpSS, sourceSS, nxtCallDateSS, updateDateSS, visitDateSS, meetingDateSS, addressSS, locationSS, feedbackSS, statusSS, leadStatusSS, repeteSS, importantSS, ratingSS, lebelsSS, cidSS, idSS;
    /**
     * cid is the company id from preferences, replaced by the user's own id for Customer users and
     * sent by most list lookups; id is the user's id, idS is the lead id from the intent, and
     * UpdateLead decides whether the edit icon shows.
     */
    String cid, id, idS, UpdateLead = "nothing";
    /**
     * Main-screen date and remark boxes, public and static so they can be reached without an
     * instance of this activity; onItemClick rebinds them to the current layout on each call.
     */
    public static EditText edittext_followup, edittext_remark, edittext_visit_date, edittext_meeting, edittext_reminder_date;
    /**
     * Edit-dialog text fields, rebound each time l_update inflates a new dialog; updateLead reads
     * them when it builds its request.
     */
    EditText name_update, mobile_update, email_update, dob_update, address_update;
    /**
     * Edit-dialog date boxes plus the main screen's reminder remark, also public and static;
     * l_update rebinds the four date boxes and onItemClick rebinds reminder_remark.
     */
    public static EditText lead_date_update, next_call_date_update, visit_date_update, meeting_date_update, reminder_remark;
    /**
     * Values read by the follow-up submit handler just before pendingLeadSubmit;
     * string_lead_status_view and lebels_check_string instead hold the loaded status and labels
     * that leadstatus_List and levels_List preselect.
     */
    String feed_nameS, spinner_admin_statusS, lead_sourceS, city_nameS, leadstatusS, lebelsS, projectS, importantS, call_againS, ratingS, lebels_check_string, string_lead_status_view, User_Name;
    Context context;
    /**
     * Main-screen spinners, looked up in onItemClick.
     */
    Spinner spinner_project, spinner_rating, spinner_labels, spinner_employee, spinner_source, spinner_city, spinner_feed, spinner_leadstatus, spinner_important, spinner_admin_status, spinner_call_again;
    /**
     * Edit-dialog spinners, looked up each time l_update runs; the *_List_update callbacks replace
     * their adapters as items arrive.
     */
    Spinner spinner_rating_update, spinner_project_update, spinner_employee_update, spinner_source_update, spinner_city_update, spinner_feed_update, spinner_leadstatus_update, spinner_admin_status_update;
    /**
     * Header icons that open the edit, rating and remark dialogs, all routed through onClick.
     */
    ImageView l_update, l_rating, l_remark;
    /**
     * Values collected by the edit dialog's submit handler and sent by updateLead; an empty string
     * stands for a placeholder choice.
     */
    String feed_nameU, leadstatusU, emp_nameU, city_nameU, lead_sourceU, projectU, ratingU, admin_statusU;
    /**
     * Remark history behind mAdapter_remark; onItemClick recreates both, so each reload starts
     * from an empty list.
     */
    private List<Remark> mList;
    private RecyclerView mRecyclerView_remark;
    private RemarksAdapter mAdapter_remark;
    /**
     * Backing lists for the feedback, source, project, status, executive, city and label spinners.
     * Each is created once in onCreate and afterwards only cleared and refilled, never replaced,
     * so every adapter built on one keeps seeing its current contents.
     */
    private ArrayList<String> feed_name;
    private ArrayList<String> Source_name;
    private ArrayList<String> project_name;
    private ArrayList<String> leadstatus_name;
    private ArrayList<String> Employee_name;
    /**
     * Executive ids held at the same positions as Employee_name, so the name shown at a position
     * maps to the id that is sent; the placeholder pairs with an empty id.
     */
    private ArrayList<String> Employee_name_id;
    private ArrayList<String> city_name;
    private ArrayList<String> levels_name;
    /**
     * Most recently created dialog from l_update, l_ratings or l_remarks; the success callbacks of
     * UpdateLeadFeature and updateLead dismiss it.
     */
    AlertDialog alertDialogAndroid;
    /**
     * Loaded values copied when the edit dialog opens; the *_List_update callbacks match them
     * against the refilled lists to preselect each dialog spinner.
     */
    String rating_update, lead_status_update, project_update, source_update, feedback_update, city_update, employee_update;
    /**
     * Request code passed with the phone-call permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    M_Shared_Pref m_shared_pref;
    String user_type;
    /**
     * ll_1 is hidden when the lead has no email, ll_background is shown once a lead response
     * arrives, and ll_reminder follows the reminder checkbox.
     */
    LinearLayout ll_1,ll_background,ll_reminder;
    /**
     * Today's date, used only as the starting point of the birth-date picker in the edit dialog.
     */
    private int mYear, mMonth, mDay;

    /**
     * Reads the lead id and edit flag from the intent and the user's name, company id, id and type
     * from shared preferences, starts the lead lookup, and wires the header icons to this
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lead_pending_info);
        context = this;
        bundle = getIntent().getExtras();
        // Callers must supply both extras: idS goes into the lead, remark and save requests, and
        // UpdateLead is compared below without a null check.
        idS = bundle.getString("id");
        UpdateLead = bundle.getString("UpdateLead");
        dialog = new MyDialog(this);
        m_shared_pref = new M_Shared_Pref(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        User_Name = m_shared_pref.getPrefranceStringValue("name");
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");
        // For Customer users the user's own id replaces CID, so the later list lookups send that
        // id instead.
        if (user_type.equalsIgnoreCase("Customer")) {
            cid = id;
        }
        buttonsubmit=(TextView) findViewById(R.id.buttonsubmit);


        project_name = new ArrayList<>();
        Employee_name = new ArrayList<>();
        Source_name = new ArrayList<>();
        city_name = new ArrayList<>();
        feed_name = new ArrayList<>();
        leadstatus_name = new ArrayList<>();
        levels_name= new ArrayList<>();
        Employee_name_id = new ArrayList<>();
        ll_background = (LinearLayout) findViewById(R.id.ll_background);
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        // The lookup is only enqueued here; its callback runs later and uses the header icons,
        // which are assigned on the following lines.
        leadinfoapi();
        l_update = (ImageView) findViewById(R.id.l_update);
        l_rating = (ImageView) findViewById(R.id.l_rating);
        l_remark = (ImageView) findViewById(R.id.l_remark);
        back_button = (ImageView) findViewById(R.id.back_button);
        // The edit icon is shown only when the caller passed "UpdateLead", compared
        // case-insensitively; any other value hides it.
        if (UpdateLead.equalsIgnoreCase("UpdateLead")){
            l_update.setVisibility(View.VISIBLE);
        }else
            l_update.setVisibility(View.GONE);
        // The activity itself handles all four clicks; onClick tells them apart by view id.
        l_update.setOnClickListener(this);
        l_rating.setOnClickListener(this);
        l_remark.setOnClickListener(this);
        back_button.setOnClickListener(this);


    }

    /**
     * Fetches the lead for idS. On success it copies each field into the SS fields and calls
     * onItemClick to build the rest of the screen; on a server-side error or a failed call it
     * hides the edit, rating, remark and submit controls so none of them can be used. It runs
     * again after each successful save.
     */
    private void leadinfoapi() {
        dialog.ShowProgressDialog();
        apiInterface.LeadInfo(idS).enqueue(new Callback<LeadinfoPojo>() {
            @Override
            public void onResponse(Call<LeadinfoPojo> call, Response<LeadinfoPojo> response) {
                // Retrofit's body() is null for a non-success HTTP status; then nothing is filled
                // and only the background and progress indicator are updated.
                LeadinfoPojo pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------" + id);
                    // An error flag equal to true is treated as the successful case here, as in
                    // every other callback of this class.
                    if (pojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.SUCCESS);

                        idSS = pojo.getId();
                        cidSS = pojo.getCid();
                        nameSS = pojo.getName();
                        emailSS = pojo.getEmail();
                        // A lead with an empty email hides the email row; the email must be
                        // non-null for this check.
                        if (emailSS.equalsIgnoreCase("")){
                            ll_1.setVisibility(View.GONE);
                        }
                        mobileSS = pojo.getMobile();
                        dobSS = pojo.getDob();
                        leadDateSS = pojo.getLeadDate();
                        projectSS = pojo.getProject();
                        executiveSS = pojo.getExecutive();
                        teamLeadSS = pojo.getTeamLead();
                        tagEmpSS = pojo.getTagEmp();
                        sourceSS = pojo.getSource();
                        nxtCallDateSS = pojo.getNxtCallDate();
                        updateDateSS = pojo.getUpdateDate();
                        visitDateSS = pojo.getVisitDate();
                        meetingDateSS = pojo.getMeetingDate();
                        addressSS = pojo.getAddress();
                        locationSS = pojo.getLocation();
                        feedbackSS = pojo.getFeedback();
                        statusSS = pojo.getStatus();
                        leadStatusSS = pojo.getLeadStatus();
                        repeteSS = pojo.getRepete();
                        importantSS = pojo.getImportant();
                        ratingSS = pojo.getRating();
                        lebelsSS = pojo.getLebels();
                        // Called last because it reads the SS fields assigned above.
                        onItemClick();
                    } else {
                        // The server answered but rejected the lookup, so every action that would
                        // send data for this lead is removed.
                        l_update.setVisibility(View.GONE);
                        l_rating.setVisibility(View.GONE);
                        l_remark.setVisibility(View.GONE);
                        buttonsubmit.setVisibility(View.GONE);
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                // Runs for any response, including a null body, but not on failure, where the
                // background keeps the visibility set by the layout.
                ll_background.setVisibility(View.VISIBLE);
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadinfoPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                l_update.setVisibility(View.GONE);
                l_rating.setVisibility(View.GONE);
                l_remark.setVisibility(View.GONE);
                buttonsubmit.setVisibility(View.GONE);
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Builds the main screen from the SS fields: binds and prefills views, preselects the spinners
     * whose entries come from the layout, installs the submit and contact handlers, then starts
     * the six list lookups and the remark history lookup. It runs after every successful lead
     * lookup, including the reload after a save.
     */
    public void onItemClick() {
        // Emptied first so that a repeated call, such as the reload after an edit, does not append
        // a second placeholder and a second copy of each list.
        project_name.clear();
        Employee_name.clear();
        Employee_name_id.clear();
        Source_name.clear();
        city_name.clear();
        feed_name.clear();
        leadstatus_name.clear();
        levels_name.clear();

        ll_reminder = (LinearLayout) findViewById(R.id.ll_reminder);
        CheckBox set_reminder = (CheckBox) findViewById(R.id.set_reminder) ;
        // The reminder date and remark block is visible only while the box is ticked; the listener
        // reads the box itself, captured from the line above.
        set_reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(set_reminder.isChecked()) {

                    ll_reminder.setVisibility(View.VISIBLE);

                } else {

                    ll_reminder.setVisibility(View.GONE);
                }
            }
        });

        spinner_rating = (Spinner) findViewById(R.id.spinner_rating);
        spinner_project = (Spinner) findViewById(R.id.spinner_project);
        spinner_employee = (Spinner) findViewById(R.id.spinner_employee);
        spinner_source = (Spinner) findViewById(R.id.spinner_source);
        spinner_city = (Spinner) findViewById(R.id.spinner_city);
        spinner_feed = (Spinner) findViewById(R.id.spinner_feed);
        spinner_leadstatus = (Spinner) findViewById(R.id.spinner_leadstatus);
        spinner_important = (Spinner) findViewById(R.id.spinner_important);
        spinner_admin_status = (Spinner) findViewById(R.id.spinner_admin_status);
        spinner_labels = (Spinner) findViewById(R.id.spinner_labels);
        spinner_call_again = (Spinner) findViewById(R.id.spinner_call_again);
        edittext_meeting = (EditText) findViewById(R.id.edittext_meeting);
        edittext_followup = (EditText) findViewById(R.id.edittext_followup);
        edittext_visit_date = (EditText) findViewById(R.id.edittext_visit_date);
        edittext_remark = (EditText) findViewById(R.id.edittext_remark);
        edittext_reminder_date = (EditText) findViewById(R.id.edittext_reminder_date);
        reminder_remark = (EditText) findViewById(R.id.reminder_remark);

        edittext_reminder_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workingLeadReminderTimePickerDialogLeadInfo(v);
                workingLeadReminderDateDatePickerDialogLeadInfo(v);
            }
        });

        edittext_visit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workingLeadVisitTimePickerDialogLeadInfo(v);
                workingLeadVisitDatePickerDialogLeadInfo(v);
            }
        });
        edittext_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workingLeadfollowupTimePickerFragmentLeadInfo(v);
                workingLeadfollowupDatePickerFragmentLeadInfo(v);
            }
        });
        edittext_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workingLeadmeetTimePickerFragmentLeadInfo(v);
                workingLeadmeetDatePickerFragmentLeadInfo(v);
            }
        });

        // Opens the full remark list for this lead, passing idS as "lead_id".
        TextView buttonView = (TextView) findViewById(R.id.buttonview);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LeadInfo.this, RemarkInfo.class).putExtra("lead_id", idS));
            }
        });

        // Shown only now because its handler reads views and lists that this method sets up.
        buttonsubmit.setVisibility(View.VISIBLE);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the remark is validated; every other field may stay at its placeholder.
                if (isValid()) {
                    // List values are read by position through item(); each is blanked below when
                    // the entry at that position is the bracketed placeholder.
                    feed_nameS = item(feed_name, spinner_feed);
                    // Admin status, important and call-again have no adapters set in this class,
                    // so they are read as the spinner's own selected item.
                    spinner_admin_statusS =  String.valueOf(spinner_admin_status.getSelectedItem());
                    city_nameS = item(city_name, spinner_city);
                    projectS = item(project_name, spinner_project);
                    lead_sourceS = item(Source_name, spinner_source);
                    leadstatusS = item(leadstatus_name, spinner_leadstatus);
                    lebelsS = item(levels_name, spinner_labels);
                    importantS = String.valueOf(spinner_important.getSelectedItem());
                    call_againS = String.valueOf(spinner_call_again.getSelectedItem());
                    // "[ Call Again ]" is the call-again placeholder and is sent as an empty
                    // string.
                    if(String.valueOf(spinner_call_again.getSelectedItem()).equalsIgnoreCase("[ Call Again ]")){
                        call_againS = "";}

                    // The request sends the rating label's text, not ratingS, so this is where the
                    // choice takes effect: "Warm-40-60%" becomes "Warm". With "[ Rating ]" only
                    // ratingS changes and the label keeps its loaded text, such as "Hot-70-100%";
                    // any other entry is sent as shown.
                    if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("Hot-70-100%")) {
                        ratingS = "Hot";
                        rating.setText("Hot");
                    } else if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("Warm-40-60%")) {
                        ratingS = "Warm";
                        rating.setText("Warm");
                    } else if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("Cold-10-30%")) {
                        ratingS = "Cold";
                        rating.setText("Cold");
                    } else if (String.valueOf(spinner_rating.getSelectedItem()).equalsIgnoreCase("[ Rating ]")) {
                        ratingS = "None";
                    }else {
                        rating.setText(String.valueOf(spinner_rating.getSelectedItem()));
                    }

                    // Converts the screen's status names back to the server's: Working is sent as
                    // Pending and Closed as Approved; Inactive, Rejected or any other entry goes
                    // unchanged.
                    if (spinner_admin_statusS.equalsIgnoreCase("Working")) {
                        spinner_admin_statusS = "Pending";
                    } else if (spinner_admin_statusS.equalsIgnoreCase("Closed")) {
                        spinner_admin_statusS = "Approved";
                    }
                    // Each check reads the entry at the selected position again and blanks the
                    // value when it is the placeholder that the list loaders put at index 0.
                    if (item(feed_name, spinner_feed).equalsIgnoreCase("[ FeedBack ]")) {
                        feed_nameS = "";
                    }
                    if (item(leadstatus_name, spinner_leadstatus).equalsIgnoreCase("[ Lead Status ]")) {
                        leadstatusS = "";
                    }
                    if (item(project_name, spinner_project).equalsIgnoreCase("[ Project ]")) {
                        projectS = "";
                    }
                    if (item(Source_name, spinner_source).equalsIgnoreCase("[ Source ]")) {
                        lead_sourceS = "";
                    }
                    if (String.valueOf(spinner_important.getSelectedItem()).equalsIgnoreCase("[ Important ]")) {
                        importantS = "";
                    }
                    if (item(city_name, spinner_city).equalsIgnoreCase("[ Location ]")) {
                        city_nameS = "";
                    }
                    if (item(levels_name, spinner_labels).equalsIgnoreCase("[ Labels ]")) {
                        lebelsS = "";
                    }
                    // The static s_ values from ll_view are passed along; the request itself is
                    // built from the fields assigned above and the current view texts.
                    pendingLeadSubmit(idS, s_pojo, s_lead_name, s_lead_email, s_lead_phone, s_lead_date, s_lead_city, s_lead_next_call_date);
                    System.out.println("------------Success----------------" +
                            lead_id.getText().toString() +
                            executive.getText().toString().replaceAll("Executive : ", "") +
                            feed_nameS +
                            projectS +
                            leadstatusS +
                            spinner_admin_statusS +
                            rating.getText().toString() +
                            importantS +
                            call_againS +
                            lebelsS +
                            city_nameS +
                            lead_sourceS +
                            edittext_remark.getText().toString() +
                            User_Name +
                            edittext_reminder_date.getText().toString() +
                            reminder_remark.getText().toString() +
                            edittext_visit_date.getText().toString() +
                            edittext_followup.getText().toString() +
                            edittext_meeting.getText().toString());

                }
            }
        });

        // lead_id and executive are assigned here, after the submit listener is installed; the
        // listener reads them only when clicked, after this point.
        lead_id = (TextView) findViewById(R.id.id);
        final TextView name = (TextView) findViewById(R.id.name);
        final TextView email = (TextView) findViewById(R.id.email);
        final TextView mobile = (TextView) findViewById(R.id.mobile);
        TextView call = (TextView) findViewById(R.id.call);
        TextView email_pic = (TextView) findViewById(R.id.email_pic);
        executive = (TextView) findViewById(R.id.executive);
        TextView lead_date = (TextView) findViewById(R.id.lead_date);
        TextView profile = (TextView) findViewById(R.id.profile);
        TextView follow_up_date = (TextView) findViewById(R.id.follow_up_date);
        TextView visit_date = (TextView) findViewById(R.id.visit_date);
        TextView meeting_date = (TextView) findViewById(R.id.meeting_date);
        lead_status = (TextView) findViewById(R.id.lead_status);
        project = (TextView) findViewById(R.id.project);
        source = (TextView) findViewById(R.id.source);
        feedback = (TextView) findViewById(R.id.feedback);
        rating = (TextView) findViewById(R.id.rating);
        location = (TextView) findViewById(R.id.location);
        TextView dob = (TextView) findViewById(R.id.dob);
        TextView address = (TextView) findViewById(R.id.address);

        // The three editable date boxes start with the loaded dates, and whatever they hold at
        // submit time is sent.
        edittext_followup.setText(nxtCallDateSS);
        edittext_visit_date.setText(visitDateSS);
        edittext_meeting.setText(meetingDateSS);

        follow_up_date.setText(nxtCallDateSS);
        visit_date.setText(visitDateSS);
        meeting_date.setText(meetingDateSS);

        lead_status.setText(leadStatusSS);
        project.setText(projectSS);
        source.setText(sourceSS);
        feedback.setText(feedbackSS);
        rating.setText(ratingSS);


        // The status label shows Pending as Working and Closed as Approved; other values appear as
        // loaded.
        if (leadStatusSS.equalsIgnoreCase("Pending")) {
            lead_status.setText("Working");
        }

        else if (leadStatusSS.equalsIgnoreCase("Closed")) {
            lead_status.setText("Approved");
        }
        // The rating label shows the long form matching the spinner entries, e.g. Hot as
        // "Hot-70-100%"; other ratings appear as loaded.
        if (ratingSS.equalsIgnoreCase("Hot")) {
            rating.setText("Hot-70-100%");
        }

        else if (ratingSS.equalsIgnoreCase("Warm")) {
            rating.setText("Warm-40-60%");
        }

        else if (ratingSS.equalsIgnoreCase("Cold")) {
            rating.setText("Cold-10-30%");
        }
        System.out.println("new_rating_lead" +lebelsSS);



        // Kept because leadstatus_List and levels_List preselect only when their responses arrive,
        // after this method returns; the status spinner is matched with statusSS, not
        // leadStatusSS.
        string_lead_status_view = statusSS;
        lebels_check_string = lebelsSS;
        // Maps the stored lead status to the admin spinner: Pending selects Working, Approved
        // selects Closed, Inactive selects itself, and everything else Rejected. This is the
        // inverse of the submit mapping, so a lead saved as Working is stored as Pending and
        // reselects Working on the next load.
        if (leadStatusSS.equalsIgnoreCase("Pending")) {
            spinner_admin_status.setSelection(getIndex(spinner_admin_status, "Working"));
        } else if
                (leadStatusSS.equalsIgnoreCase("Approved")) {
            spinner_admin_status.setSelection(getIndex(spinner_admin_status, "Closed"));
        }else if
                (leadStatusSS.equalsIgnoreCase("Inactive")) {
            spinner_admin_status.setSelection(getIndex(spinner_admin_status, "Inactive"));
        } else {
            spinner_admin_status.setSelection(getIndex(spinner_admin_status, "Rejected"));
        }
        // Each branch selects the entry matching the stored value case-insensitively; a value with
        // no match, null included, lands on position 0 through getIndex.
        if (importantSS.equalsIgnoreCase("Yes")) {
            spinner_important.setSelection(getIndex(spinner_important, "Yes"));
        } else if (importantSS.equalsIgnoreCase("No")) {
            spinner_important.setSelection(getIndex(spinner_important, "No"));
        } else {
            spinner_important.setSelection(getIndex(spinner_important, importantSS));
        }
        // The stored repeat flag selects the call-again entry the same way; ON and OFF are
        // matched, and an unknown value lands on position 0.
        if (repeteSS.equalsIgnoreCase("ON")) {
            spinner_call_again.setSelection(getIndex(spinner_call_again, "ON"));
                    } else if (repeteSS.equalsIgnoreCase("OFF")) {
            spinner_call_again.setSelection(getIndex(spinner_call_again, "OFF"));
        } else {
            spinner_call_again.setSelection(getIndex(spinner_call_again, repeteSS));
        }
        // The short stored rating picks the long entry, so Cold picks "Cold-10-30%"; anything else
        // is matched as stored.
        if (ratingSS.equalsIgnoreCase("Hot")) {
            spinner_rating.setSelection(getIndex(spinner_rating, "Hot-70-100%"));
        } else if (ratingSS.equalsIgnoreCase("Warm")) {
            spinner_rating.setSelection(getIndex(spinner_rating, "Warm-40-60%"));
        } else if (ratingSS.equalsIgnoreCase("Cold")) {
            spinner_rating.setSelection(getIndex(spinner_rating, "Cold-10-30%"));
        }else {
            spinner_rating.setSelection(getIndex(spinner_rating, ratingSS));
        }
        location.setText(locationSS);
        dob.setText(dobSS);
        address.setText(addressSS);
        lead_id.setText(idSS);
        System.out.println("new _lead_id"+idSS);
        name.setText(nameSS);
        email.setText(emailSS);
        mobile.setText(mobileSS);
        // The prefix added here is removed again with replaceAll when the follow-up or its log
        // line is built.
        executive.setText("Executive : " + executiveSS);
        lead_date.setText(leadDateSS);
        // Opens the user's choice of mail app addressed to the lead's email, with an empty subject
        // and a single-space body.
        email_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",emailSS, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, " ");
                view.getContext().startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });
        // Places the call directly when CALL_PHONE is granted; otherwise it only asks for the
        // permission, and the user has to tap again once it is granted.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission(android.Manifest.permission.CALL_PHONE)) {
                    String phone = "tel:" + mobileSS;
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(phone)));
                } else {
                    // The request is made through the activity held in context, with the code that
                    // onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);

                }
            }
        });
        // Avatar shows the first letter of the name on a colour picked by that letter
        char first = nameSS.charAt(0);
        // The switch is case-sensitive on the first character, so a lowercase initial falls to the
        // default blue circle; some letters share a colour, e.g. C and M both use circle_neon.
        // nameSS needs at least one character for the charAt(0) above.
        switch (String.valueOf(first)) {
            case "A":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_blue);
                break;
            case "B":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_green);
                break;
            case "C":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "D":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_purple);
                break;
            case "S":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_red);
                break;
            case "H":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "G":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle);
                break;
            case "M":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_neon);
                break;
            case "P":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_green);
                break;
            case "T":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case "J":
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle);
                break;
            default:
                profile.setText((String.valueOf(first)));
                profile.setBackgroundResource(R.drawable.circle_blue);
                break;
        }

        // The six lookups run in parallel and may answer in any order; each preselects its spinner
        // from text already set above, which is why the labels are filled before these calls.
        feed_List();
        source_List();
        city_List();
        project_List();
        leadstatus_List();
        levels_List();
        // A new list and adapter on every call, so remarks from an earlier load are dropped.
        mList = new ArrayList<>();
        mRecyclerView_remark = (RecyclerView) findViewById(R.id.my_recycler_view_remark);
        mRecyclerView_remark.setHasFixedSize(true);
        mRecyclerView_remark.setLayoutManager(new LinearLayoutManager(this));
        mAdapter_remark = new RemarksAdapter(mList, context);
        mRecyclerView_remark.setAdapter(mAdapter_remark);
        // Remark history is requested last and fills mList when it answers.
        RemarkJson(idS);
    }
    /**
     * True only when the permission is currently granted to this app.
     */
    private boolean checkPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0) {

                    boolean callAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                }
                break;
        }
    }
    /**
     * Each picker helper creates a new fragment from Methods per tap and shows it through the
     * support fragment manager under the given tag.
     */
    public void workingLeadVisitDatePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadVisitDatePickerDialogLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void workingLeadVisitTimePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadVisitTimePickerDialogLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }

    public void workingLeadfollowupDatePickerFragmentLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadfollowupDatePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void workingLeadfollowupTimePickerFragmentLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadfollowupTimePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }

    public void workingLeadmeetDatePickerFragmentLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadmeetDatePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void workingLeadmeetTimePickerFragmentLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadmeetTimePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }

    public void workingLeadReminderDateDatePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadReminderDateDatePickerDialogLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void workingLeadReminderTimePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.workingLeadReminderTimePickerDialogLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Passes when Methods.isValidName accepts the remark text; otherwise the remark box shows an
     * error and the submit stops.
     */
    private boolean isValid() {
        if (!Methods.isValidName(edittext_remark.getText().toString())) {
            edittext_remark.setError("Invalid Remark");
            return false;
        }
        return true;
    }

    /**
     * Loads feedback options for cid into feed_name for the main spinner. The placeholder goes in
     * first, and the adapter and selection are reset after each added item, so the spinner ends up
     * showing the full list with the loaded feedback selected.
     */
    private void feed_List() {
        dialog.ShowProgressDialog();
        apiInterface.feedList(cid).enqueue(new Callback<FeedbackList>() {
            @Override
            public void onResponse(Call<FeedbackList> call, Response<FeedbackList> response) {
                FeedbackList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------feed_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            // Index 0 holds the placeholder, so a loaded value with no match falls
                            // back to it through getIndex.
                            feed_name.add("[ FeedBack ]");
                            // Because the adapter is set inside the loop, an empty response leaves
                            // the spinner without an adapter, and item() then reads its position
                            // -1 as an empty string.
                            for (int i = 0; i < pojo.getSource().size(); i++) {

                                feed_name.add(pojo.getSource().get(i).getFeedback());
                                spinner_feed.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, feed_name));
                                // Matched against the feedback label's text, which onItemClick set
                                // from the loaded lead before this request started.
                                spinner_feed.setSelection(getIndex(spinner_feed, feedback.getText().toString()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<FeedbackList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "FeedBack not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern as feed_List for lead sources, matching the source label's text.
     */
    private void source_List() {
        dialog.ShowProgressDialog();
        apiInterface.sourceList(cid).enqueue(new Callback<SourceList>() {
            @Override
            public void onResponse(Call<SourceList> call, Response<SourceList> response) {
                SourceList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------source_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            Source_name.add("[ Source ]");
                            for (int i = 0; i < pojo.getSource().size(); i++) {

                                // Each source adds one entry and rebuilds the adapter, so for n
                                // sources the adapter is built n times.
                                Source_name.add(pojo.getSource().get(i).getSource());
                                spinner_source.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, Source_name));
                                spinner_source.setSelection(getIndex(spinner_source, source.getText().toString()));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<SourceList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Lead Source not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for cities, but the request sends an empty string instead of cid, and the match
     * uses the location label.
     */
    private void city_List() {
        dialog.ShowProgressDialog();
        apiInterface.cityList("").enqueue(new Callback<CityList>() {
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
                                spinner_city.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, city_name));
                                spinner_city.setSelection(getIndex(spinner_city, location.getText().toString()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CityList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "City not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for projects, matching the project label's text.
     */
    public void project_List() {
        dialog.ShowProgressDialog();
        apiInterface.projectList(cid).enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(Call<ProjectList> call, Response<ProjectList> response) {
                ProjectList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------project_list" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            project_name.add("[ Project ]");
                            for (int i = 0; i < pojo.getProject().size(); i++) {
                                project_name.add(pojo.getProject().get(i).getProjectname());
                                spinner_project.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, project_name));
                                spinner_project.setSelection(getIndex(spinner_project, project.getText().toString()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Project not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for lead statuses; the selection matches string_lead_status_view, copied from
     * statusSS, rather than a label on screen.
     */
    private void leadstatus_List() {
        dialog.ShowProgressDialog();
        apiInterface.leadstatusList(cid).enqueue(new Callback<LeadStatusList>() {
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
                                spinner_leadstatus.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, leadstatus_name));
                                spinner_leadstatus.setSelection(getIndex(spinner_leadstatus, string_lead_status_view));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadStatusList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Lead Status not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }
    /**
     * Same pattern for labels, matching lebels_check_string, copied from lebelsSS.
     */
    private void levels_List() {
        dialog.ShowProgressDialog();
        apiInterface.levelList(cid).enqueue(new Callback<LevelsList>() {
            @Override
            public void onResponse(Call<LevelsList> call, Response<LevelsList> response) {
                LevelsList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success-----------------leadstatus_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            levels_name.add("[ Labels ]");
                            for (int i = 0; i < pojo.getLabel().size(); i++) {
                                levels_name.add(pojo.getLabel().get(i).getLebelName());
                                spinner_labels.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, levels_name));
                                spinner_labels.setSelection(getIndex(spinner_labels, lebels_check_string));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LevelsList> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }
    /**
     * Linear, case-insensitive search of the spinner's items for myString, returning the first
     * match. No match returns 0, and so do null and an adapter-less spinner; with items ["[ Source
     * ]", "Walk-in"] and "walk-in" the result is 1.
     */
    public int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The list's item at the spinner's position, or "" when the list never loaded or, refilled by
     * the edit dialog, no longer holds that position.
     */
    private static String item(List<String> list, Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        // Example: after the edit dialog refills a list to just its placeholder, a main spinner
        // still at position 3 gives 3 >= 1 and returns "".
        return position >= 0 && position < list.size() ? list.get(position) : "";
    }

    /**
     * Sends the follow-up for the lead shown: id and executive come from their labels, list
     * choices from the values the submit handler set, dates and remarks from the boxes as typed,
     * and User_Name from preferences.
     */
    private void pendingLeadSubmit(String idS, PendingLeadinfo pojo, TextView name, TextView email, TextView mobile, TextView dob, TextView location, TextView nextCallDate) {
        dialog.ShowProgressDialog();
        apiInterface.PendingLeadSubmit(lead_id.getText().toString(),
                executive.getText().toString().replaceAll("Executive : ", ""),
                feed_nameS,
                projectS,
                leadstatusS,
                spinner_admin_statusS,
                edittext_followup.getText().toString(),
                rating.getText().toString(),
                importantS,
                call_againS,
                lebelsS,
                city_nameS,
                edittext_visit_date.getText().toString(),
                lead_sourceS,
                edittext_remark.getText().toString(),
                User_Name,
                edittext_reminder_date.getText().toString(),
                reminder_remark.getText().toString(),
                edittext_meeting.getText().toString()
        )
                .enqueue(new Callback<NewLeadUpdateResultPojo>() {
                    @Override
                    public void onResponse(Call<NewLeadUpdateResultPojo> call, Response<NewLeadUpdateResultPojo> response) {
                        NewLeadUpdateResultPojo pojo = response.body();
                        if (pojo != null) {
                            // On success the remark box is cleared, the lead is requested again
                            // and the activity finishes.
                            if (pojo.getError().equals(true)) {
                                TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                                System.out.println("rating_rating" +rating.getText().toString());
                                edittext_remark.setText("");
                                leadinfoapi();



                                finish();
                            } else {
                                TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                            }
                        }
                        dialog.CancelProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<NewLeadUpdateResultPojo> call, Throwable t) {
                        System.out.println("------------Failure----------------");

                        TastyToast.makeText(getApplicationContext(), "Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                        call.cancel();
                        dialog.CancelProgressDialog();
                    }
                });
    }

    /**
     * Loads the remark history for the lead and appends it to mList, which onItemClick created
     * empty just before.
     */
    private void RemarkJson(String idS) {
        dialog.ShowProgressDialog();
        apiInterface.RemarkHistory(idS).enqueue(new Callback<RemarkPojo>() {
            @Override
            public void onResponse(Call<RemarkPojo> call, Response<RemarkPojo> response) {
                RemarkPojo pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------https://rms.example/json/RemarkHistory.php?id=" + idS);
                    if (pojo.getError().equals(true)) {
                        // addAll needs a non-null remark list in the response;
                        // notifyDataSetChanged then redraws the whole list.
                        mList.addAll(pojo.getRemarks());
                        mAdapter_remark.notifyDataSetChanged();
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<RemarkPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });

    }

    /**
     * Sends the uf_ fields as one update; l_remarks fills them with the remark and the user's type
     * and id, and l_ratings with only the lead id and rating, leaving the rest empty. On success
     * it dismisses the dialog, requests the lead again and finishes the activity.
     */
    private void UpdateLeadFeature() {
        dialog.ShowProgressDialog();
        apiInterface.updateLeadFeature(uf_lid, uf_usertype, uf_id, uf_remarks, uf_repete, uf_important, uf_rating, uf_lebels).enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {
                CreateLeadResult pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------" + uf_lid + uf_usertype + uf_id + uf_remarks + uf_repete + uf_important + uf_rating + uf_lebels);
                    if (pojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                        // alertDialogAndroid is the remark or rating dialog that started this
                        // call, since both store themselves there when shown.
                        alertDialogAndroid.dismiss();
                        leadinfoapi();
                        finish();
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Routes the four header icons; back only finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_update:
                l_update();
                break;
            case R.id.l_rating:
                l_ratings();
                break;
            case R.id.l_remark:
                l_remarks();
                break;

            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * Opens a non-cancelable dialog for a free-text remark on this lead; submitting non-empty text
     * calls UpdateLeadFeature with the user's type and id, and empty text does nothing.
     */
    private void l_remarks() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.remark_lead, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        alertDialogBuilderUserInput.setView(dialogView);

        // Set when the dialog opens, so the lead id is in place before any submit.
        uf_lid = idS;
        final EditText remarks = (EditText) dialogView.findViewById(R.id.remarks);
        TextView buttonsubmit = (TextView) dialogView.findViewById(R.id.buttonsubmit);

        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Selected item : ", remarks.getText().toString());
                uf_usertype = user_type;
                uf_id = id;
                uf_repete = "";
                uf_important = "";
                uf_rating = "";
                uf_lebels = "";
                if (remarks.getText().toString().length() > 0) {
                    uf_remarks = remarks.getText().toString();
                    UpdateLeadFeature();
                }
            }
        });
        // Outside taps and back do not close it; only Cancel or a successful save does.
        alertDialogBuilderUserInput
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        // Stored in alertDialogAndroid so UpdateLeadFeature can dismiss it.
        alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * Opens the edit dialog with the loaded values, refills the shared spinner lists from fresh
     * lookups, and on submit collects every field into the U values and calls updateLead. The
     * dialog stays until Cancel or a successful update.
     */
    private void l_update() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.update_lead, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        alertDialogBuilderUserInput.setView(dialogView);

        // These views exist only in the newly inflated dialog, so each opening rebinds the fields.
        name_update = (EditText) dialogView.findViewById(R.id.name);
        mobile_update = (EditText) dialogView.findViewById(R.id.mobile);
        email_update = (EditText) dialogView.findViewById(R.id.email);
        dob_update = (EditText) dialogView.findViewById(R.id.dob);
        address_update = (EditText) dialogView.findViewById(R.id.address);

        lead_date_update = (EditText) dialogView.findViewById(R.id.lead_date);
        meeting_date_update = (EditText) dialogView.findViewById(R.id.meeting_date);
        next_call_date_update = (EditText) dialogView.findViewById(R.id.next_call_date);
        visit_date_update = (EditText) dialogView.findViewById(R.id.visit_date);

        // Text fields start with the loaded values and are sent as they read at submit time.
        name_update.setText(nameSS);
        mobile_update.setText(mobileSS);
        email_update.setText(emailSS);
        address_update.setText(addressSS);

        lead_date_update.setText(leadDateSS);
        meeting_date_update.setText(meetingDateSS);
        next_call_date_update.setText(nxtCallDateSS);
        visit_date_update.setText(visitDateSS);
        dob_update.setText(dobSS);

        // The picker opens on today's date, not on the stored birth date.
        dob_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, hence the +1, and numbers are not
                                // zero-padded, so day 5 of month index 0 is written as "5/1/"
                                // followed by the year.
                                dob_update.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        lead_date_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time fragment is shown first and the date fragment last, which keeps the date
                // picker on top, as in the other boxes.
                Update_LeadTimePickerDialogLeadInfo(v);
                Update_LeadDatePickerDialogLeadInfo(v);
            }
        });
        meeting_date_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_MeetingTimePickerDialogLeadInfo(v);
                Update_MeetingDatePickerDialogLeadInfo(v);
            }
        });
        next_call_date_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_nextCallTimePickerDialogLeadInfo(v);
                Update_nextCallDatePickerDialogLeadInfo(v);
            }
        });
        visit_date_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_visitTimePickerDialogLeadInfo(v);
                Update_visitDatePickerDialogLeadInfo(v);
            }
        });

        // These are the same list objects that the main screen's spinner adapters and its submit
        // handler read by position. Clearing and refilling them here also changes what the main
        // screen sees, until onItemClick clears and reloads them again; a position the refilled
        // list no longer holds is read as "" (see item).
        city_name.clear();
        feed_name.clear();
        Source_name.clear();
        project_name.clear();
        leadstatus_name.clear();
        Employee_name.clear();
        Employee_name_id.clear();

        // Each list gets its placeholder first, so it sits at index 0 and the dialog spinners have
        // one entry even if a lookup fails; the *_List_update callbacks then only append.
        feed_name.add("[ FeedBack ]");
        Source_name.add("[ Source ]");
        city_name.add("[ Location ]");
        project_name.add("[ Project ]");
        leadstatus_name.add("[ Lead Status ]");
        Employee_name.add("[ Executive ]");
        // An empty id pairs with "[ Executive ]" so both executive lists stay the same length.
        Employee_name_id.add("");

        // Snapshots of the loaded values, taken now because the lookups below preselect only when
        // they answer.
        lead_status_update = statusSS;
        project_update = projectSS;
        source_update = sourceSS;
        feedback_update = feedbackSS;
        rating_update = ratingSS;
        city_update = locationSS;
        employee_update = executiveSS;

        // Looked up in the dialog's own view; the main screen's spinners of the same ids are
        // separate objects.
        spinner_rating_update = (Spinner) dialogView.findViewById(R.id.spinner_rating);
        spinner_project_update = (Spinner) dialogView.findViewById(R.id.spinner_project);
        spinner_employee_update = (Spinner) dialogView.findViewById(R.id.spinner_employee);
        spinner_source_update = (Spinner) dialogView.findViewById(R.id.spinner_source);
        spinner_city_update = (Spinner) dialogView.findViewById(R.id.spinner_city);
        spinner_feed_update = (Spinner) dialogView.findViewById(R.id.spinner_feed);
        spinner_leadstatus_update = (Spinner) dialogView.findViewById(R.id.spinner_leadstatus);
        spinner_admin_status_update = (Spinner) dialogView.findViewById(R.id.spinner_admin);

        // The short stored rating picks the long entry, e.g. Warm picks "Warm-40-60%"; the rating
        // spinner gets no adapter in this class, so a value with no match leaves position 0.
        if (ratingSS.equalsIgnoreCase("Hot")) {
            spinner_rating_update.setSelection(getIndex(spinner_rating_update, "Hot-70-100%"));
        } else if (ratingSS.equalsIgnoreCase("Warm")) {
            spinner_rating_update.setSelection(getIndex(spinner_rating_update, "Warm-40-60%"));
        } else if (ratingSS.equalsIgnoreCase("Cold")) {
            spinner_rating_update.setSelection(getIndex(spinner_rating_update, "Cold-10-30%"));
        } else {
            spinner_rating_update.setSelection(getIndex(spinner_rating_update, ratingSS));
        }

        // "Pending" selects "Working", "Inactive" and "Rejected" select themselves, and every
        // other status selects "Approved" in the edit dialog.
        if (leadStatusSS.equalsIgnoreCase("Pending")) {
            spinner_admin_status_update.setSelection(getIndex(spinner_admin_status_update, "Working"));
        } else if (leadStatusSS.equalsIgnoreCase("Closed")) {
            spinner_admin_status_update.setSelection(getIndex(spinner_admin_status_update, "Approved"));
        } else if (leadStatusSS.equalsIgnoreCase("Inactive") || leadStatusSS.equalsIgnoreCase("Rejected")) {
            spinner_admin_status_update.setSelection(getIndex(spinner_admin_status_update, leadStatusSS));
        } else {
            spinner_admin_status_update.setSelection(getIndex(spinner_admin_status_update, "Approved"));
        }

        // Placeholder-only adapters for now; each lookup below replaces its adapter as items
        // arrive.
        spinner_feed_update.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, feed_name));
        spinner_source_update.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, Source_name));
        spinner_city_update.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, city_name));
        spinner_project_update.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, project_name));
        spinner_leadstatus_update.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, leadstatus_name));
        spinner_employee_update.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, Employee_name));

        // Six lookups run in parallel; the executive list comes from empList with the user's type
        // and id rather than cid.
        feed_List_update();
        source_List_update();
        city_List_update();
        project_List_update();
        employee_List_distribution_update();
        leadstatus_List_update();

        TextView buttonsubmit = (TextView) dialogView.findViewById(R.id.buttonsubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are read straight from the shared lists by position; the dialog adapters
                // hold the same lists, so positions line up while no other load refills them.
                lead_sourceU =  Source_name.get(spinner_source_update.getSelectedItemPosition());
                projectU =  project_name.get(spinner_project_update.getSelectedItemPosition());
                ratingU = String.valueOf(spinner_rating_update.getSelectedItem());
                feed_nameU =  feed_name.get(spinner_feed_update.getSelectedItemPosition());
                leadstatusU =  leadstatus_name.get(spinner_leadstatus_update.getSelectedItemPosition());
                // The executive is sent by id: the position chosen among the names picks the
                // matching entry of Employee_name_id.
                emp_nameU =  Employee_name_id.get(spinner_employee_update.getSelectedItemPosition());
                city_nameU =  city_name.get(spinner_city_update.getSelectedItemPosition());
                // Same rating translation as the main submit, but the result goes only to ratingU;
                // any other entry is sent as shown.
                if (String.valueOf(spinner_rating_update.getSelectedItem()).equalsIgnoreCase("Hot-70-100%")) {
                    ratingU = "Hot";
                } else if (String.valueOf(spinner_rating_update.getSelectedItem()).equalsIgnoreCase("Warm-40-60%")) {
                    ratingU = "Warm";
                } else if (String.valueOf(spinner_rating_update.getSelectedItem()).equalsIgnoreCase("Cold-10-30%")) {
                    ratingU = "Cold";
                } else if (String.valueOf(spinner_rating_update.getSelectedItem()).equalsIgnoreCase("[ Rating ]")) {
                    ratingU = "None";}
                // Working is sent as Pending and Closed as Approved; the dialog's other entries go
                // unchanged.
                admin_statusU =  String.valueOf(spinner_admin_status_update.getSelectedItem());
                if (admin_statusU.equalsIgnoreCase("Working")) {
                    admin_statusU = "Pending";}
                else if (admin_statusU.equalsIgnoreCase("Closed")) {
                    admin_statusU = "Approved";}

                // Placeholders, still at index 0, are sent as empty strings.
                if (feed_name.get(spinner_feed_update.getSelectedItemPosition()).equalsIgnoreCase("[ FeedBack ]")) {
                    feed_nameU = "";
                }
                if (leadstatus_name.get(spinner_leadstatus_update.getSelectedItemPosition()).equalsIgnoreCase("[ Lead Status ]")) {
                    leadstatusU = "";
                }
                if (project_name.get(spinner_project_update.getSelectedItemPosition()).equalsIgnoreCase("[ Project ]")) {
                    projectU = "";
                }
                if (Source_name.get(spinner_source_update.getSelectedItemPosition()).equalsIgnoreCase("[ Source ]")) {
                    lead_sourceU = "";
                }
                if (city_name.get(spinner_city_update.getSelectedItemPosition()).equalsIgnoreCase("[ Location ]")) {
                    city_nameU = "";
                }

                // A placeholder executive sends an empty id; its paired id is already empty, so
                // the result is the same either way.
                if (Employee_name.get(spinner_employee_update.getSelectedItemPosition()).equalsIgnoreCase("[ Executive ]")) {
                    emp_nameU = "";
                }
                System.out.println("------------Success----------------" +
                        cid +
                        name_update.getText().toString() +
                        email_update.getText().toString() +
                        mobile_update.getText().toString() +
                        dob_update.getText().toString() +
                        lead_date_update.getText().toString() +
                        projectU +
                        "emp" +emp_nameU +
                        lead_sourceU +
                        next_call_date_update.getText().toString() +
                        visit_date_update.getText().toString() +
                        meeting_date_update.getText().toString() +
                        address_update.getText().toString() +
                        city_nameU +
                        feed_nameU +
                        leadstatusU +
                        ratingU +
                        admin_statusU );

                // The s_ values from ll_view are passed through; updateLead builds its request
                // from the dialog fields and the U values.
                updateLead(idS, s_pojo, s_lead_name, s_lead_email, s_lead_phone, s_lead_date, s_lead_city, s_lead_next_call_date);
            }
        });
        alertDialogBuilderUserInput
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });
        // Stored so updateLead's success callback can dismiss it.
        alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * Opens a rating dialog whose spinner sends the choice as soon as it is selected, with no
     * separate submit; the lead id is set when it opens, and the user fields are sent empty.
     */
    private void l_ratings() {

        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.rating_lead, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        alertDialogBuilderUserInput.setView(dialogView);

        uf_lid = idS;
        final Spinner lsinner_rating = (Spinner) dialogView.findViewById(R.id.spinner_rating);
        lsinner_rating.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Selected item : ", lsinner_rating.getSelectedItem().toString());
                // Long entries are shortened, so "Hot-70-100%" is sent as "Hot"; other entries are
                // kept as shown.
                uf_rating = lsinner_rating.getSelectedItem().toString();
                if (uf_rating.equalsIgnoreCase("Hot-70-100%")) {
                    uf_rating = "Hot";
                } else if (uf_rating.equalsIgnoreCase("Warm-40-60%")) {
                    uf_rating = "Warm";
                } else if (uf_rating.equalsIgnoreCase("Cold-10-30%")) {
                    uf_rating = "Cold";
                }
                // A spinner also reports its initial selection; whenever the entry is "[ Rating
                // ]", no request goes out.
                if (!uf_rating.equalsIgnoreCase("[ Rating ]")) {
                    uf_usertype = "";
                    uf_id = "";
                    uf_repete = "";
                    uf_important = "";
                    uf_lebels = "";
                    uf_remarks = "";
                    UpdateLeadFeature();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Cancel or a successful save closes it; back and outside taps do not.
        alertDialogBuilderUserInput
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });
        alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }


    /**
     * Refills feed_name for the edit dialog after l_update added its placeholder, appending items
     * and resetting the adapter and selection after each one, matched against feedback_update.
     */
    private void feed_List_update() {
        dialog.ShowProgressDialog();
        apiInterface.feedList(cid).enqueue(new Callback<FeedbackList>() {
            @Override
            public void onResponse(Call<FeedbackList> call, Response<FeedbackList> response) {
                FeedbackList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------feed_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getSource().size(); i++) {
                                feed_name.add(pojo.getSource().get(i).getFeedback());
                                // The dialog spinner gets a new adapter on the shared list, while
                                // the main spinner's adapter still points at the same list.
                                spinner_feed_update.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, feed_name));
                                spinner_feed_update.setSelection(getIndex(spinner_feed_update, feedback_update));
                                System.out.println("text_feed" +feedback_update);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<FeedbackList> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "FeedBack not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for sources, matched against source_update.
     */
    private void source_List_update() {
        dialog.ShowProgressDialog();
        apiInterface.sourceList(cid).enqueue(new Callback<SourceList>() {
            @Override
            public void onResponse(Call<SourceList> call, Response<SourceList> response) {
                SourceList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------source_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getSource().size(); i++) {
                                Source_name.add(pojo.getSource().get(i).getSource());
                                spinner_source_update.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, Source_name));
                                spinner_source_update.setSelection(getIndex(spinner_source_update, source_update));
                                System.out.println("text_source" +source_update);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }

                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<SourceList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Lead Source not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);

                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for cities, sent with an empty string and matched against city_update.
     */
    private void city_List_update() {
        dialog.ShowProgressDialog();
        apiInterface.cityList("").enqueue(new Callback<CityList>() {
            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {
                CityList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------city_List");
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getCity().size(); i++) {
                                city_name.add(pojo.getCity().get(i).getCity());
                                spinner_city_update.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, city_name));
                                spinner_city_update.setSelection(getIndex(spinner_city_update, city_update));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CityList> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "City not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();

                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for projects, matched against project_update.
     */
    public void project_List_update() {
        dialog.ShowProgressDialog();
        apiInterface.projectList(cid).enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(Call<ProjectList> call, Response<ProjectList> response) {
                ProjectList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------project_list" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getProject().size(); i++) {
                                project_name.add(pojo.getProject().get(i).getProjectname());
                                spinner_project_update.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, project_name));
                                spinner_project_update.setSelection(getIndex(spinner_project_update, project_update));
                                System.out.println("text_project" +project_update);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "Project not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Same pattern for lead statuses, matched against lead_status_update, which l_update copied
     * from statusSS.
     */
    private void leadstatus_List_update() {
        dialog.ShowProgressDialog();
        apiInterface.leadstatusList(cid).enqueue(new Callback<LeadStatusList>() {
            @Override
            public void onResponse(Call<LeadStatusList> call, Response<LeadStatusList> response) {
                LeadStatusList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success-----------------leadstatus_List" + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getStatus().size(); i++) {
                                leadstatus_name.add(pojo.getStatus().get(i).getStatus());
                                spinner_leadstatus_update.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, leadstatus_name));
                                spinner_leadstatus_update.setSelection(getIndex(spinner_leadstatus_update, lead_status_update));
                                System.out.println("text_lead_status" +lead_status_update);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadStatusList> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "Lead Status not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Loads executives for the user's type and id, appending each name and its id together so the
     * two lists keep matching positions; the selection matches employee_update, the loaded
     * executive name.
     */
    private void employee_List_distribution_update() {
        dialog.ShowProgressDialog();
        apiInterface.empList(user_type, id).enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {
                EmployeeList pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success----------------employee_List" + user_type + cid);
                    if (pojo.getError().equals(true)) {
                        try {
                            for (int i = 0; i < pojo.getEmployee().size(); i++) {
                                Employee_name.add(pojo.getEmployee().get(i).getName());
                                // Added right after the name so that position i holds the same
                                // executive in both lists.
                                Employee_name_id.add(pojo.getEmployee().get(i).getId());
                                spinner_employee_update.setAdapter(new ArrayAdapter<>(LeadInfo.this, android.R.layout.simple_spinner_dropdown_item, Employee_name));
                                spinner_employee_update.setSelection(getIndex(spinner_employee_update, employee_update));
                                System.out.println("text_employee" +employee_update);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<EmployeeList> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "Executive not load please try again!",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Sends the edited lead: idS, the dialog's text fields as typed and the U values from the
     * submit handler. On success it closes the dialog and reloads the lead through leadinfoapi,
     * which rebuilds the main screen and refills the shared lists; the activity stays open.
     */
    private void updateLead(String idS, PendingLeadinfo pojo, TextView name, TextView email, TextView mobile, TextView dob, TextView location, TextView nextCallDate) {
        dialog.ShowProgressDialog();
        apiInterface.updateLead(idS, name_update.getText().toString(), email_update.getText().toString(), mobile_update.getText().toString(), dob_update.getText().toString(), lead_date_update.getText().toString(), projectU,emp_nameU,lead_sourceU,next_call_date_update.getText().toString(), visit_date_update.getText().toString(), meeting_date_update.getText().toString(), address_update.getText().toString(),city_nameU,feed_nameU,leadstatusU,ratingU,admin_statusU).enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {
                CreateLeadResult pojo = response.body();
                if (pojo != null) {
                    System.out.println("------------Success_update----------------" + idS + name_update.getText().toString() + email_update.getText().toString() + mobile_update.getText().toString() + dob_update.getText().toString() + lead_date_update.getText().toString()  + projectU + emp_nameU + lead_sourceU + next_call_date_update.getText().toString() + visit_date_update.getText().toString() + meeting_date_update.getText().toString() + address_update.getText().toString()+city_nameU+feed_nameU+leadstatusU+ratingU+admin_statusU);
                    if (pojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                        // onItemClick runs again from this reload, clearing every shared list
                        // before its lookups append fresh entries.
                        alertDialogAndroid.dismiss();
                        leadinfoapi();
                    } else {
                        TastyToast.makeText(getApplicationContext(), pojo.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");

                TastyToast.makeText(getApplicationContext(), "Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }




    /**
     * Picker helpers for the edit dialog's date boxes; each creates a new fragment from Methods
     * per tap and shows it through the support fragment manager.
     */
    public void Update_MeetingDatePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_MeetingDatePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void Update_MeetingTimePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_MeetingTimePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }

    public void Update_LeadDatePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_LeadDatePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void Update_LeadTimePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_LeadTimePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }


    public void Update_visitDatePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_visitDatePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");

    }

    public void Update_visitTimePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_visitTimePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");

    }

    public void Update_nextCallTimePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_nextCalltimePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "timePicker");

    }

    public void Update_nextCallDatePickerDialogLeadInfo(View view) {
        DialogFragment fragment = new Methods.Update_nextCalldatePickerFragmentLeadInfo();
        fragment.show(getSupportFragmentManager(), "datePicker");

    }

    /**
     * Set by ll_view and passed as extra arguments to pendingLeadSubmit and updateLead; null until
     * ll_view runs.
     */
    static String s_id;
    static PendingLeadinfo s_pojo;
    static TextView s_lead_name, s_lead_email, s_lead_phone, s_lead_date, s_lead_city, s_lead_next_call_date;

    /**
     * Static entry point that stores a lead id, lead data and six views in the s_ fields without
     * an instance of this activity; nothing else in this class assigns them.
     */
    public static void ll_view(String id, PendingLeadinfo pojo, TextView name, TextView email, TextView mobile, TextView dob, TextView location, TextView nextCallDate) {
        s_id = id;
        s_pojo = pojo;
        s_lead_name = name;
        s_lead_email = email;
        s_lead_phone = mobile;
        s_lead_date = dob;
        s_lead_city = location;
        s_lead_next_call_date = nextCallDate;
    }
}
