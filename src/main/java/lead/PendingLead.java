/*
 * Activity that lists leads from a server one page at a time and lets the user act on them: open a
 * lead, call it, delete it, relabel one row, or apply a bulk action (reminder, label, SMS/mail
 * template, share with executives, escalate) to the rows ticked in the adapter. onCreate reads the
 * user from shared preferences, builds two adapters over one shared leadList, and loads the first
 * page; scrolling to the end asks for the next page by offset. The filter dialog fills its
 * spinners from several lookup requests, stores the chosen values in fields, then swaps the plain
 * list for the filter list and pages through filtered results with the same offset. Every bulk
 * action from the popup menu ends in Update_More_Setting_Lead, which reads the ticked ids from
 * PendingLeadAdapter's static checked_str_ID and whose reply handler branches on
 * lead_setting_types. Retrofit delivers its callbacks on the Android main thread, which is what
 * lets each handler touch views and lists directly.
 */
package lead;

import adapter.ExecutiveShareAdapter;
import adapter.PendingLeadAdapter;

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
import android.support.v4.app.DialogFragment;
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
import database.Methods;

import interfaces.MyClickListener;
import interfaces.MyPhoneListner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pojo.city_list.CityList;
import pojo.create_lead.CreateLeadResult;
import pojo.employee_list.EmployeeInfo;
import pojo.employee_list.EmployeeList;
import pojo.feedback_list.FeedbackList;
import pojo.leadstatus_list.LeadStatusList;
import pojo.levels_list.LevelsList;
import pojo.new_lead.Leadinfo;
import pojo.pending_lead.PendingLeadResult;
import pojo.pending_lead.PendingLeadinfo;
import pojo.project_list.ProjectList;
import pojo.setting.SettingPojo;
import pojo.source_list.SourceList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both row adapters report taps here through MyClickListener and MyPhoneListner. Only the delete,
 * label, view and phone callbacks do any work; the other callbacks are left empty.
 */
public class PendingLead extends BaseActivity implements View.OnClickListener,MyClickListener,MyPhoneListner{
    /**
     * Blocking progress dialog for lookup, delete and update requests. Each of those requests
     * shows it before enqueueing and cancels it in both onResponse and onFailure, so every path
     * closes it.
     */
    private MyDialog dialog;
    /**
     * Retrofit service created once in onCreate; every request in this class is enqueued through
     * it.
     */
    APIInterface apiInterface;
    /**
     * Executives listed in the share dialog. It is cleared each time that dialog opens and filled
     * by excutive_json.
     */
    private List<EmployeeInfo> emp_leadList;
    /**
     * Holds the most recently shown action dialog (single-row label, bulk label, reminder,
     * SMS/mail or share). Reply handlers close it through this field, so each of those dialogs
     * assigns it right after creating it, before its request can return.
     */
    AlertDialog alertDialogAndroid_label;

    /**
     * Preference store, read only in onCreate.
     */
    M_Shared_Pref m_shared_pref;
    /**
     * Logged-in user values from preferences. cid scopes the lookup lists and is replaced by id
     * for a customer account; id and user_type go with the list, filter, employee and update
     * requests.
     */
    String User_Name,cid,id,user_type;
    /**
     * Always this activity; used for inflating, dialogs and adapters.
     */
    Context context;

    /**
     * Plain (unfiltered) list, inside rl, fed by leadJson.
     */
    private RecyclerView mRecyclerView;
    /**
     * Adapter of the plain list; it wraps leadList.
     */
    private PendingLeadAdapter mAdapter;
    /**
     * Row count the server reported for the last page received, from either the plain or the
     * filtered list. Being static, it is shared by every instance of this class and of its
     * subclasses. Both load-more paths read it to decide whether another page may exist.
     */
    static int nums;
    /**
     * limit is the offset sent with each page request and starts at its default 0; each load-more
     * callback adds nums to it, so with full pages of 20 the requests go 0, 20, 40. limit_refresh
     * only holds that sum on the way.
     */
    int limit,limit_refresh;

    /**
     * Shown while a plain-list page loads.
     */
    ProgressBar item_progress_bar;
    /**
     * Shown while a filtered page loads.
     */
    ProgressBar item_progress_bar_filter;
    /**
     * Shown inside the share dialog while executives load.
     */
    ProgressBar item_progress_bar_executive;

    /**
     * Permission strings from the launching intent, passed unchanged to both adapters; UpdateLead
     * is also forwarded to the detail screen.
     */
    String ViewLead;
    String UpdateLead;
    String DeleteLead;
    /**
     * rl holds the plain list and rl_filter the filtered one. Applying a filter hides rl and shows
     * rl_filter; a Label or Escalate success swaps them back.
     */
    RelativeLayout rl,rl_filter;

    /**
     * Load-more listener of the filtered list. resetState is called whenever leadList is emptied
     * for a new listing so its page counting starts over.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Filtered list, inside rl_filter.
     */
    private RecyclerView my_recycler_view_filter;
    /**
     * Adapter of the filtered list; it wraps the same leadList as mAdapter.
     */
    private PendingLeadAdapter mAdapter_filter;
    /**
     * Layout manager of the filtered list, also given to scrollListener so it can read scroll
     * positions.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Title bar text; heading() alone at first, then heading() plus the server's total after a
     * page arrives.
     */
    TextView headings;

    /**
     * Executive list inside the share dialog, bound again each time that dialog is inflated.
     */
    private RecyclerView my_recycler_view_executive;
    /**
     * Adapter created anew on each executive reply.
     */
    private ExecutiveShareAdapter mAdapter_excutive;

    ImageView back,filter;

    /**
     * Request code that links the CALL_PHONE request to onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    /**
     * Parallel name and id lists behind the filter spinners: position i of a name list is what the
     * spinner shows, and position i of the matching id list is what gets sent. Index 0 of each
     * pair is a placeholder whose id is an empty string, added when the filter dialog opens.
     */
    private ArrayList<String> Employee_name,Source_name,city_name,feed_name,leadstatus_name,levels_name,project_name,Source_name_id,city_name_id,feed_name_id,leadstatus_name_id,levels_name_id,project_name_id,Employee_name_id;
    /**
     * Spinner fields are re-pointed at fresh views every time their dialog is inflated, so each
     * always refers to the dialog opened last.
     */
    Spinner lead_date,spinner_employee_filter,spinner_source_filter, spinner_city_filter,spinner_feed_filter, spinner_leadstatus_filter,spinner_labels_filter,spinner_label_update,spinner_project_filter,spinner_call_again_filter,spinner_rating_filter,spinner_sms,spinner_mail;
    /**
     * Date range fields of the filter dialog. filterCall reads them directly, so they exist only
     * once the filter dialog has been built.
     */
    EditText startdate,enddate;
    /**
     * Public static, so code outside this class can read or write them. Of these, only
     * edittext_reminder_date is assigned here, in more_reminder.
     */
    public static EditText edittext_remark,edittext_followup,edittext_visit_date,edittext_reminder_date,lead_date_update,next_call_date_update,meeting_date_update,visit_date_update,reminder_remark;

    //Setting Spinner/////////////////////////////////////////////////////////////////////////////
    private ArrayList<String> spinner_sms_Template = new ArrayList<>();
    /**
     * Template ids parallel to spinner_sms_Template. Index 0 is a placeholder with an empty id,
     * added by sms_mail_labels.
     */
    private ArrayList<String> spinner_sms_Id = new ArrayList<>();

    /**
     * Mail template names, placeholder at index 0.
     */
    private ArrayList<String> spinner_mail_Template= new ArrayList<>();
    /**
     * Mail template ids parallel to spinner_mail_Template.
     */
    private ArrayList<String> spinner_mail_Id = new ArrayList<>();
    /**
     * Executive ids picked in the share dialog, read from ExecutiveShareAdapter.checked_str when
     * Apply is pressed.
     */
    ArrayList<String> messages = new ArrayList<>();
    /**
     * Ticked lead ids. Each bulk action assigns PendingLeadAdapter.checked_str_ID here; that
     * assignment shares the list reference, so clearing checked_str_ID also empties this.
     */
    ArrayList<String> messages_ID = new ArrayList<>();
    /**
     * Action name sent with Update_More_Setting_Lead and switched on in its reply: Label,
     * Escalate, Reminder, SMSMAIL or ShareLead.
     */
    String lead_setting_types;

    /**
     * Today's date, filled just before a date picker opens so that the picker starts there.
     */
    private int mYear, mMonth, mDay;

    /**
     * Filter values captured when Apply is pressed and read later by filterCall, so every
     * load-more page keeps the same filter. An empty string means no filter on that field.
     */
    String lead_dateS;
    String employee_filterS;
    String source_filterS ;
    String project_filterS ;
    String feedback_filterS;
    String status_filterS ;
    String label_filterS ;
    String rating_filterS;
    String call_again_filterS;
    String city_filterS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lead_details_layout);
        context = this;
        // The progress dialog is tied to this activity.
        dialog = new MyDialog(this);
        m_shared_pref = new M_Shared_Pref(context);
        // One service instance serves the whole screen.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // All four values come from preferences saved elsewhere; a key that is missing gives
        // whatever M_Shared_Pref returns for it.
        User_Name = m_shared_pref.getPrefranceStringValue("name");
        cid = m_shared_pref.getPrefranceStringValue("CID");
        id = m_shared_pref.getPrefranceStringValue("id");
        user_type = m_shared_pref.getPrefranceStringValue("user_type");

        // A customer account's own id becomes the scope for lookups. user_type must be non-null
        // here, since equalsIgnoreCase is called on it.
        if(user_type.equalsIgnoreCase("Customer"))
        {
            cid= id;
        }

        // The activity must be started with extras, as getExtras is used without a check. A
        // permission string that is absent is returned as null and passed on as such.
        Bundle bundle = getIntent().getExtras();
        ViewLead = bundle.getString("ViewLead");
        UpdateLead = bundle.getString("UpdateLead");
        DeleteLead = bundle.getString("DeleteLead");

        // Created here so the share dialog can clear and refill it later.
        emp_leadList = new ArrayList<>();
        // Popup anchor for the bulk actions; onClick routes its taps to the more_labels case.
        more_labels = (ImageView)findViewById(R.id.more_labels);
        more_labels.setOnClickListener(this);

        // Name lists created empty; the filter dialog clears and refills them each time it opens.
        Employee_name = new ArrayList<String>();
        Source_name= new ArrayList<String>();
        city_name= new ArrayList<String>();
        feed_name= new ArrayList<String>();
        leadstatus_name= new ArrayList<String>();
        levels_name= new ArrayList<String>();
        project_name= new ArrayList<String>();

        // Id lists kept parallel to the name lists above.
        Employee_name_id = new ArrayList<String>();
        Source_name_id= new ArrayList<String>();
        city_name_id= new ArrayList<String>();
        feed_name_id= new ArrayList<String>();
        leadstatus_name_id= new ArrayList<String>();
        levels_name_id= new ArrayList<String>();
        project_name_id= new ArrayList<String>();

        // leadList must exist before either adapter is built, since both hold this same list.
        leadList = new ArrayList<>();
        mRecyclerView = (RecyclerView)findViewById(R.id.my_recycler_view);
        // Fixed-size hint: row changes do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // adapterLeadType lets a subclass change the row mode without touching this setup.
        mAdapter = new PendingLeadAdapter(leadList,context,ViewLead,UpdateLead,DeleteLead,adapterLeadType());
        // Click and phone callbacks of both adapters land in this activity.
        mAdapter.setMyClickListener(this);
        mAdapter.setMyPhoneListner(this);
        mRecyclerView.setAdapter(mAdapter);

        my_recycler_view_filter = (RecyclerView) findViewById(R.id.my_recycler_view_filter);
        my_recycler_view_filter.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        my_recycler_view_filter.setLayoutManager(linearLayoutManager);
        // Second adapter over the same leadList, so a row removed or added shows in whichever list
        // is visible.
        mAdapter_filter = new PendingLeadAdapter(leadList,context,ViewLead,UpdateLead,DeleteLead,adapterLeadType());
        mAdapter_filter.setMyClickListener(this);
        mAdapter_filter.setMyPhoneListner(this);
        my_recycler_view_filter.setAdapter(mAdapter_filter);
        // rl_filter is shown and rl hidden once a filter is applied.
        rl_filter = (RelativeLayout)findViewById(R.id.rl_filter);
        rl = (RelativeLayout)findViewById(R.id.rl);

        item_progress_bar_filter = (ProgressBar)findViewById(R.id.item_progress_bar_filter);
        item_progress_bar = (ProgressBar)findViewById(R.id.item_progress_bar);

        // Plain-list load-more: adds nums to limit, then fetches only if the last page was full.
        // Example: limit 0, page returns nums 20, so limit becomes 20 and leadJson asks from
        // offset 20; if that page returns 7, the next scroll raises limit to 27 but sends no
        // request.
        mRecyclerView.addOnScrollListener(new com.endlessrecyclerview.android.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (NetWorkCheck.checkConnection(getApplicationContext()))
                {
                    // The sum goes through limit_refresh before being stored back in limit.
                    limit_refresh = nums+limit;
                    limit = limit_refresh;
                    // 20 is the full-page size this check expects; a smaller page is taken as the
                    // end of the list.
                    if(nums>=20)
                    {
                        item_progress_bar.setVisibility(View.VISIBLE);
                        leadJson();
                    }
                    // Logging only.
                    System.out.println("click info : "+"leadJson"+nums);
                }
                else
                {
                    // Without a connection the offset stays as it was, so the next scroll tries
                    // the same page again.
                    Toast.makeText(getApplicationContext(),"Internet connection is disable",Toast.LENGTH_LONG).show();
                }
            }
        });

        // Filtered-list load-more with the same offset arithmetic as above; it uses the app's own
        // listener class so it can be reset on a new filter.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItems, RecyclerView view) {
                if (NetWorkCheck.checkConnection(getApplicationContext()))
                {
                    limit_refresh = nums+limit;
                    limit = limit_refresh;
                    if(nums>=20)
                    {
                        item_progress_bar_filter.setVisibility(View.VISIBLE);
                        leadJsonFilter();
                    }
                    // Logging only; page and totalItems are not used otherwise.
                    System.out.println("limit_limit_num_filter : "+"filter"+leadList.size()+":"+nums+":"+page+":"+totalItems);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Internet connection is disable",Toast.LENGTH_LONG).show();
                }



            }
        };


        // Adds the scroll listener to RecyclerView
        my_recycler_view_filter.addOnScrollListener(scrollListener);

        // Back button just finishes the activity via onClick.
        back = (ImageView)findViewById(R.id.back_button);
        headings = (TextView)findViewById(R.id.headings);
        // Starts with the bare heading; a page reply appends the total.
        headings.setText(heading());
        back.setOnClickListener(this);

        // First page, with limit still at its default 0.
        leadJson();

        // Filter icon opens the filter dialog through onClick.
        filter =(ImageView)findViewById(R.id.filter);
        filter.setOnClickListener(this);


    }

    /**
     * The list and filter requests, the heading and the row mode; CompleteLead and WorkingLead
     * differ from this screen only in these.
     */
    protected Call<PendingLeadResult> listCall(String limit) {
        // user_type and id choose whose leads come back; the offset is the string parameter, which
        // shadows the int field.
        return apiInterface.pendinglead(user_type,id,limit);
    }

    protected Call<PendingLeadResult> filterCall(String limit) {
        // Reads startdate and enddate straight from the dialog views, so this must only run after
        // the filter dialog has been built; every other filter value comes from the fields set by
        // Apply.
        return apiInterface.pendingleadFilter(user_type,id,employee_filterS,lead_dateS,startdate.getText().toString(),enddate.getText().toString(),source_filterS,project_filterS,feedback_filterS,status_filterS,label_filterS,rating_filterS,call_again_filterS,city_filterS,limit);
    }

    protected String heading() {
        return "Pending Lead Details";
    }

    protected String adapterLeadType() {
        // An empty string selects the adapter's default row mode on this screen.
        return "";
    }

    /**
     * Fetches one page at offset limit and appends it to leadList. It never clears the list, so
     * callers wanting a fresh start set limit to 0 and clear leadList first.
     */
    private void leadJson() {
        // Shown here as well as by the load-more listener, so a first load also shows it.
        item_progress_bar.setVisibility(View.VISIBLE);
        listCall(String.valueOf(limit)).enqueue(new Callback<PendingLeadResult>() {
            @Override
            public void onResponse(Call<PendingLeadResult> call, Response<PendingLeadResult> response) {

                PendingLeadResult pendinglead = response.body();
                System.out.println("limit_limit_num"+nums);
                // Throughout this class a true getError() takes the success path, and false shows
                // the server's message as an error toast. Every reply handler below follows the
                // same rule, so a change to one must match the others. An empty body (an error
                // status) shows nothing.
                if(pendinglead != null && pendinglead.getError().equals(true))
                {
                    // nums is updated on every successful reply, including an empty page, and a
                    // value below 20 stops further load-more requests.
                    nums = pendinglead.getNums();

                    // A page with no rows leaves the list and the heading unchanged.
                    if(nums>=1)
                    {
                        System.out.println("------------Success----------------"+user_type+":"+id);
                        if(pendinglead.getError().equals(true))
                        {
                            // Shows the server's total, not the loaded count, e.g. "Pending Lead
                            // Details: 42" while only the first 20 rows are loaded.
                            headings.setText(heading()+": "+pendinglead.getTotalData());
                            // Appended after the rows already loaded, matching the offset just
                            // sent.
                            leadList.addAll(pendinglead.getLead());
                            mAdapter.notifyDataSetChanged();
                        }
                        else {
                            TastyToast.makeText(getApplicationContext(),pendinglead.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                        }

                    }
                }
                else if (pendinglead != null) {
                    TastyToast.makeText(getApplicationContext(),pendinglead.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                }

                // Hidden after every reply, including one with no body.
                item_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PendingLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                // The call has already failed; cancelling it leaves nothing pending.
                call.cancel();
                item_progress_bar.setVisibility(View.GONE);
            }
        });
    }




    /**
     * Filtered counterpart of leadJson: same offset in limit, same append to the shared leadList,
     * but it refreshes mAdapter_filter and reports both a filled page and an empty one with a
     * toast.
     */
    private void leadJsonFilter() {
        // Shown again here because load-more calls this too, not only Apply.
        item_progress_bar_filter.setVisibility(View.VISIBLE);
        filterCall(String.valueOf(limit)).enqueue(new Callback<PendingLeadResult>() {
            @Override
            public void onResponse(Call<PendingLeadResult> call, Response<PendingLeadResult> response) {

                PendingLeadResult pendingleadfilter = response.body();
                if (pendingleadfilter!=null)
                {
                    System.out.println("------------Succes----------------"+"https://crm.example/json/PendingLead.php?usertype="+user_type+"&id="+id+"&executive="+employee_filterS+"&s_date="+lead_dateS+"&from="+startdate.getText().toString() +"&to="+enddate.getText().toString()+"&source="+source_filterS+"&project="+project_filterS+"&feedback="+feedback_filterS+"&status="+status_filterS+"&lebelss="+label_filterS+"&rating="+rating_filterS+"&external="+call_again_filterS+"&location="+city_filterS);

                    if(pendingleadfilter.getError().equals(true))
                    {
                        // The same static nums drives the filtered load-more check.
                        nums = pendingleadfilter.getNums();
                        System.out.println("limit_limit_num_filter"+nums);
                        // Only a page with rows updates the heading and appends.
                        if(nums >= 1)
                        {
                            headings.setText(heading()+": "+pendingleadfilter.getTotalData());
                            TastyToast.makeText(getApplicationContext(), pendingleadfilter.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            leadList.addAll(pendingleadfilter.getLead());
                            mAdapter_filter.notifyDataSetChanged();
                        }
                        else
                        {
                            // Refreshed even with no rows, so a list emptied by Apply shows empty
                            // rather than old rows.
                            mAdapter_filter.notifyDataSetChanged();
                            TastyToast.makeText(getApplicationContext(), pendingleadfilter.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }

                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),pendingleadfilter.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                // Hidden after every reply, with or without a body.
                item_progress_bar_filter.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PendingLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------"+"https://crm.example/json/PendingLead.php?usertype="+user_type+"&id="+id+"&executive="+employee_filterS+"&s_date="+lead_dateS+"&from="+startdate.getText().toString() +"&to="+enddate.getText().toString()+"&source="+source_filterS+"&project="+project_filterS+"&feedback="+feedback_filterS+"&status="+status_filterS+"&lebelss="+label_filterS+"&rating="+rating_filterS+"&external="+call_again_filterS+"&location="+city_filterS);
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();

                item_progress_bar_filter.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        // One handler for the back button, the filter icon and the bulk-action icon.
        switch (v.getId())
        {
            case R.id.back_button:
                finish();
                break;
            // Lookup requests are queued before the lists are cleared below. Their replies run on
            // the main thread only after this handler returns, so the clear and the placeholders
            // happen first and the server items land after index 0.
            case R.id.filter:
                employee_List_filter();
                feed_List_filter();
                source_List_filter();
                city_List_filter();
                project_List_filter();
                leadstatus_List_filter();
                levels_List_filter();

                // Emptied so a dialog opened again does not repeat earlier entries.
                project_name.clear();
                project_name_id.clear();
                Employee_name.clear();
                Employee_name_id.clear();
                Source_name.clear();
                Source_name_id.clear();
                city_name.clear();
                city_name_id.clear();
                feed_name.clear();
                feed_name_id.clear();
                leadstatus_name.clear();
                leadstatus_name_id.clear();
                levels_name.clear();
                levels_name_id.clear();

                // Fresh view each time, so every spinner and date field below points at this
                // dialog.
                View fil = LayoutInflater.from(context).inflate(R.layout.pending_filter, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(fil);

                // lead_date gets no adapter here; its items come from the inflated layout.
                lead_date = (Spinner)fil.findViewById(R.id.lead_date);
                spinner_source_filter = (Spinner)fil.findViewById(R.id.spinner_source_filter);
                spinner_project_filter = (Spinner)fil.findViewById(R.id.spinner_project_filter);
                spinner_feed_filter = (Spinner)fil.findViewById(R.id.spinner_feed_filter);
                spinner_leadstatus_filter = (Spinner)fil.findViewById(R.id.spinner_leadstatus_filter);
                spinner_labels_filter = (Spinner)fil.findViewById(R.id.spinner_labels_filter);
                // Rating and call-again spinners also keep the items from the layout.
                spinner_rating_filter = (Spinner)fil.findViewById(R.id.spinner_rating_filter);
                spinner_call_again_filter = (Spinner)fil.findViewById(R.id.spinner_call_again_filter);
                spinner_city_filter = (Spinner)fil.findViewById(R.id.spinner_city_filter);
                spinner_employee_filter = (Spinner)fil.findViewById(R.id.spinner_employee_filter);


                // Index 0 of every list is its placeholder with an empty id, so one spinner
                // position indexes the name list and the id list alike.
                feed_name.add("[ FeedBack ]");
                feed_name_id.add("");
                Source_name.add("[ Source ]");
                Source_name_id.add("");
                city_name.add("[ Location ]");
                city_name_id.add("");
                project_name.add("[ Project ]");
                project_name_id.add("");
                leadstatus_name.add("[ Lead Status ]");
                leadstatus_name_id.add("");
                levels_name.add("[ Labels ]");
                levels_name_id.add("");
                Employee_name.add("[ Executive ]");
                Employee_name_id.add("");


                // Until the lookups reply, each spinner shows only its placeholder.
                spinner_feed_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,feed_name));
                spinner_source_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,Source_name));
                spinner_city_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,city_name));
                spinner_project_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,project_name));
                spinner_leadstatus_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,leadstatus_name));
                spinner_labels_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,levels_name));
                spinner_employee_filter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,Employee_name));


                //////////////////////////////////////////////////////////////////////////////
                startdate = (EditText) fil.findViewById(R.id.startdate);
                // Start date picker opens on today's date.
                startdate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        // Stored in shared fields, and the end-date picker overwrites the same
                        // fields.
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);


                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {

                                        // monthOfYear is zero-based, hence the +1, and there is no
                                        // zero padding: day 5 of month index 2 gives "5/3/"
                                        // followed by the year.
                                        startdate.setText(dayOfMonth + "/"
                                                + (monthOfYear + 1) + "/" + year);

                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });


                ///////////////////////////////////////////////////////////////////////////////
                //////////////////////clickListner end date/////////////////////////////////
                enddate = (EditText) fil.findViewById(R.id.enddate);
                // End date works like the start date and writes the same d/m/yyyy form.
                enddate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);


                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {

                                        // Same unpadded day/month/year text as the start date.
                                        enddate.setText(dayOfMonth + "/"
                                                + (monthOfYear + 1) + "/" + year);

                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                // button apply
                alertDialogBuilder.setCancelable(false).setPositiveButton("Apply",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id) {
                                // Without a connection no filter field changes and the current
                                // listing stays on screen.
                                if (NetWorkCheck.checkConnection(PendingLead.this))
                                {
                                    // The shown text of the date type is captured and mapped
                                    // further down to the word the server takes.
                                    lead_dateS = String.valueOf(lead_date.getSelectedItem());
                                    // Picking by position depends on the placeholder at index 0 of
                                    // both lists; a spinner used before its lookup replies can
                                    // only be at position 0, which gives an empty id.
                                    employee_filterS = Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition());
                                    source_filterS = Source_name_id.get(spinner_source_filter.getSelectedItemPosition());
                                    project_filterS = project_name_id.get(spinner_project_filter.getSelectedItemPosition());
                                    feedback_filterS = feed_name_id.get(spinner_feed_filter.getSelectedItemPosition());
                                    status_filterS = leadstatus_name_id.get(spinner_leadstatus_filter.getSelectedItemPosition());
                                    label_filterS = levels_name_id.get(spinner_labels_filter.getSelectedItemPosition());
                                    city_filterS = city_name_id.get(spinner_city_filter.getSelectedItemPosition());

                                    // Rating and call-again send their shown text, since they have
                                    // no id lists.
                                    call_again_filterS = String.valueOf(spinner_call_again_filter.getSelectedItem());
                                    rating_filterS = String.valueOf(spinner_rating_filter.getSelectedItem());


                                    // A placeholder pick becomes an empty string, which means no
                                    // filter on that field.
                                    if(feed_name.get(spinner_feed_filter.getSelectedItemPosition()).equalsIgnoreCase("[ FeedBack ]"))
                                    {
                                        feedback_filterS = "";
                                    }
                                    if(leadstatus_name.get(spinner_leadstatus_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Lead Status ]"))
                                    {
                                        status_filterS= "";
                                    }
                                    if(project_name.get(spinner_project_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Project ]"))
                                    {
                                        project_filterS= "";
                                    }
                                    if(Source_name.get(spinner_source_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Source ]"))
                                    {
                                        source_filterS = "";
                                    }
                                    if(levels_name.get(spinner_labels_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Labels ]"))
                                    {
                                        label_filterS = "";
                                    }
                                    if(city_name.get(spinner_city_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Location ]"))
                                    {
                                        city_filterS = "";
                                    }
                                    if(Employee_name.get(spinner_employee_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Executive ]"))
                                    {
                                        employee_filterS = "";
                                    }
                                    // The rating and call-again placeholders are layout items;
                                    // without these checks their placeholder text itself would be
                                    // sent.
                                    if(String.valueOf(spinner_rating_filter.getSelectedItem()).equalsIgnoreCase("[ Rating ]"))
                                    {
                                        rating_filterS = "";
                                    }
                                    if(String.valueOf(spinner_call_again_filter.getSelectedItem()).equalsIgnoreCase("[ Select ]"))
                                    {
                                        call_again_filterS = "";
                                    }
                                    // Maps the shown date type to the word sent, e.g. "Visit Date"
                                    // becomes "Visit"; any other text is sent unchanged.
                                    if(lead_dateS.equalsIgnoreCase("Lead Date"))
                                    {
                                        lead_dateS = "Lead";
                                    }
                                    else if(lead_dateS.equalsIgnoreCase("Visit Date"))
                                    {
                                        lead_dateS = "Visit";
                                    }
                                    else if(lead_dateS.equalsIgnoreCase("Meeting Date"))
                                    {
                                        lead_dateS = "Meeting";
                                    }
                                    else if(lead_dateS.equalsIgnoreCase("Follow Up"))
                                    {
                                        lead_dateS = "Follow";
                                    }

                                    System.out.println("--------success-------"+lead_dateS+startdate.getText().toString() +enddate.getText().toString()+employee_filterS+source_filterS+project_filterS+feedback_filterS+status_filterS+label_filterS+rating_filterS+call_again_filterS+city_filterS);
                                    // Starts a fresh filtered listing: offset back to 0, shared
                                    // list and ticked ids emptied, both adapters told, and the
                                    // filter listener's page count reset before the first request.
                                    limit = 0;
                                    leadList.clear();
                                    // Ticked ids belong to rows being removed, so they are dropped
                                    // with them.
                                    PendingLeadAdapter.checked_str_ID.clear();
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter_filter.notifyDataSetChanged();
                                    scrollListener.resetState();

                                    // Swaps the plain list out for the filtered one.
                                    rl.setVisibility(View.GONE);
                                    item_progress_bar.setVisibility(View.GONE);
                                    my_recycler_view_filter.setVisibility(View.VISIBLE);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    item_progress_bar.setVisibility(View.GONE);
                                    item_progress_bar_filter.setVisibility(View.VISIBLE);
                                    // First filtered page from offset 0.
                                    leadJsonFilter();
                                }
                                else
                                {
                                    TastyToast.makeText(getApplicationContext(),"Internet connection is disable",TastyToast.LENGTH_LONG,TastyToast.WARNING);
                                }

                            }
                        });

                // button cancel
                alertDialogBuilder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()

                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                // Cancel leaves the current listing and the filter fields as they
                                // were.
                                dialog.cancel();

                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                break;
            // Popup of bulk actions that apply to the rows ticked in the adapter.
            case R.id.more_labels:
                PopupMenu popup = new PopupMenu(context, more_labels);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.more_labels,popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        // Matches on the shown title, so the titles in the menu resource must
                        // equal these strings exactly.
                        switch (item.getTitle().toString())
                        {
                            case "Set Reminder":
                                more_reminder();
                                break;
                            case "Set Label":
                                more_labels();
                                break;
                            case "Send SMS/Mail":
                                sms_mail_labels();
                                break;
                            case "Share":
                                layout_share_recording();
                                break;
                            case "Escalate":
                                // Escalate opens no dialog and sends at once: ticked ids 12 and 15
                                // print as "[12, 15]" and are sent as "12,15".
                                messages_ID = PendingLeadAdapter.checked_str_ID;
                                lead_setting_types = "Escalate";
                                // lead_setting_types is set on the line before, as
                                // Update_More_Setting_Lead requires.
                                Update_More_Setting_Lead("", "","","","","",String.valueOf(messages_ID).replace("[","").replaceAll("]","").replaceAll(", ",","));
                                break;
                            default:
                                break;
                        }
                        // Returning true marks the menu tap as handled.
                        return true;
                    }
                });

                popup.show();//showing popup menu
                break;


        }
    }

    @Override
    public void onItemClick_delete(View view, Object object,int posi)

    {
        // Rows in both adapters are PendingLeadinfo, so the cast holds for taps from either list.
        PendingLeadinfo pojo = (PendingLeadinfo) object;
        String id = pojo.getId();
        String name = pojo.getName();
        // Deleting always goes through a confirmation first.
        deleteAllowed(id,name,posi);


    }

    @Override
    public void onItemClick_label(View view, Object object , PendingLeadinfo pojo , TextView lebel_txt)

    {
        // Single-row label change: picking a label sends it for this row through
        // UpdateLeadFeature_level and patches the row in place, with no list reload.
        View mView = LayoutInflater.from(context).inflate(R.layout.label_lead,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);

        // Row id read later by UpdateLeadFeature_level.
        uf_lid = ((PendingLeadinfo) object).getId();

        spinner_label_update = (Spinner) mView.findViewById(R.id.spinner_label_update);

        // Reset to the placeholder alone; levels_List_update appends the server labels after it.
        levels_name.clear();
        levels_name.add("[ Labels ]");
        spinner_label_update.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,levels_name));
        levels_List_update();

        // A Spinner fires onItemSelected once when first laid out, with the placeholder selected;
        // the check below ignores that call.
        spinner_label_update.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Log.e("Selected item : ",spinner_label_update.getSelectedItem().toString());
                // This single-row path sends the label's name, not its id.
                uf_lebels = spinner_label_update.getSelectedItem().toString();
                if(!uf_lebels.equalsIgnoreCase("[ Labels ]"))
                {
                    // Every other feature field is sent as an empty string, so only the label is
                    // filled in.
                    uf_usertype = "";
                    uf_id = "";
                    uf_remarks = "";
                    uf_important = "";
                    uf_repete = "";
                    uf_rating = "";
                    // pojo and lebel_txt come from the tapped row so the reply can update them
                    // directly.
                    UpdateLeadFeature_level(pojo,lebel_txt);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Only Cancel or a successful update closes this dialog.
        builder.setCancelable(false).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // Stored so the success handler can close it.
        alertDialogAndroid_label= builder.create();
        alertDialogAndroid_label.show();

    }


    @Override
    public void onItemClick_view(View view, Object object , PendingLeadinfo pojo , TextView tvName, TextView email, TextView mobile, TextView leaddate, TextView city, TextView nxt_call_date)
    {

        // The detail screen gets the row id and the same UpdateLead permission string.
        Bundle bundle = new Bundle();
        bundle.putString("id",((PendingLeadinfo) object).getId());
        bundle.putString("UpdateLead",UpdateLead);
        launchIntent(LeadInfo.class,bundle,false);
    }

    @Override
    public void onItemPhoneClick(View view, Object object) {
        // Places the call at once when CALL_PHONE is granted; otherwise asks for it, and since the
        // result handler does nothing on grant, the user has to tap again.
        if (checkPermission(Manifest.permission.CALL_PHONE)) {
            //Do call Actions here
            String currentMobile = ((PendingLeadinfo) object).getMobile();
            // A tel: URI with ACTION_CALL dials without showing the dialer first.
            String mobile_number =  "tel:" + currentMobile;
            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse(mobile_number));
            startActivity(phoneIntent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
        }


    }


    /**
     * True only for PERMISSION_GRANTED.
     */
    private boolean checkPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * The remaining row callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onItemClickLead(View view, Object o, Leadinfo pojo, ImageView bt_lead, int position) {

    }

    @Override
    public void onItemClick(View view, Object object) {

    }

    @Override
    public void onItemClick_edit(View view, Object object) {

    }

    @Override
    public void onItemClick_remark(View view, Object object) {

    }
    @Override
    public void onItemClick_rate(View view, Object object) {

    }

    @Override
    public void onItemClick_Share(View view, Object object) {

    }

    @Override
    public void onItemClick_Sms(View view, Object object) {

    }

    @Override
    public void onItemClick_Mail(View view, Object object) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call request code is handled, and a grant has no follow-up action.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }



    /**
     * Appends feedback options after the placeholder and rebinds the spinner. spinner_feed_filter
     * must still point at the open filter dialog when the reply comes in.
     */
    private void feed_List_filter()
    {
        dialog.ShowProgressDialog();
        apiInterface.feedList(cid).enqueue(new Callback<FeedbackList>() {
            @Override
            public void onResponse(Call<FeedbackList> call, Response<FeedbackList> response) {
                FeedbackList feedbackList = response.body();
                if (feedbackList!=null)
                {
                    System.out.println("------------Success----------------feed_List"+cid);

                    if(feedbackList.getError().equals(true))
                    {
                        try {
                            // A new adapter is set for every item, so the spinner shows the list
                            // as filled so far; the last one covers all items.
                            for (int i=0; i< feedbackList.getSource().size();i++)
                            {
                                feed_name.add(feedbackList.getSource().get(i).getFeedback());
                                feed_name_id.add(feedbackList.getSource().get(i).getId());
                                spinner_feed_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,feed_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),feedbackList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }

                }
                // Closed whether or not the body was present.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<FeedbackList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"FeedBack not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }


    /**
     * Same pattern as feed_List_filter, for lead sources scoped by cid.
     */
    private void source_List_filter()
    {
        dialog.ShowProgressDialog();
        apiInterface.sourceList(cid).enqueue(new Callback<SourceList>() {
            @Override
            public void onResponse(Call<SourceList> call, Response<SourceList> response) {
                SourceList sourceList = response.body();
                if (sourceList!=null)
                {
                    System.out.println("------------Success----------------source_List"+cid);

                    if(sourceList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< sourceList.getSource().size();i++)
                            {
                                Source_name.add(sourceList.getSource().get(i).getSource());
                                Source_name_id.add(sourceList.getSource().get(i).getId());

                                spinner_source_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,Source_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),sourceList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<SourceList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Lead Source not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }


    private void city_List_filter()
    {
        dialog.ShowProgressDialog();
        // Cities are requested with an empty argument, so this list does not depend on cid.
        apiInterface.cityList("").enqueue(new Callback<CityList>() {
            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {
                CityList cityList = response.body();
                if (cityList!=null)
                {
                    System.out.println("------------Success----------------city_List");

                    if(cityList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< cityList.getCity().size();i++)
                            {
                                // City names and ids are appended in step, keeping positions
                                // aligned.
                                city_name.add(cityList.getCity().get(i).getCity());
                                city_name_id.add(cityList.getCity().get(i).getId());
                                spinner_city_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,city_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),cityList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CityList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"City not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }



    /**
     * Same pattern as feed_List_filter, for projects scoped by cid.
     */
    public void project_List_filter()
    {
        dialog.ShowProgressDialog();
        apiInterface.projectList(cid).enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(Call<ProjectList> call, Response<ProjectList> response) {
                ProjectList projectList = response.body();
                if (projectList!=null)
                {
                    System.out.println("------------Success----------------project_list"+cid);

                    if(projectList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< projectList.getProject().size();i++)
                            {
                                project_name.add(projectList.getProject().get(i).getProjectname());
                                // Project ids come from getProjectId, which fills the id list sent
                                // as the project filter.
                                project_name_id.add(projectList.getProject().get(i).getProjectId());
                                spinner_project_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,project_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),projectList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Project not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }


    /**
     * Same pattern as feed_List_filter, for lead statuses.
     */
    private void leadstatus_List_filter()
    {
        dialog.ShowProgressDialog();
        apiInterface.leadstatusList(cid).enqueue(new Callback<LeadStatusList>() {
            @Override
            public void onResponse(Call<LeadStatusList> call, Response<LeadStatusList> response) {
                LeadStatusList leadstatusList = response.body();
                if (leadstatusList!=null)
                {
                    System.out.println("------------Success-----------------leadstatus_List"+cid);

                    if(leadstatusList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< leadstatusList.getStatus().size();i++)
                            {
                                leadstatus_name.add(leadstatusList.getStatus().get(i).getStatus());
                                leadstatus_name_id.add(leadstatusList.getStatus().get(i).getId());
                                spinner_leadstatus_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,leadstatus_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),leadstatusList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LeadStatusList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Lead Status not load please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }




    /**
     * Same pattern as feed_List_filter; fills levels_name and levels_name_id for the filter
     * dialog's label spinner.
     */
    private void levels_List_filter()
    {
        dialog.ShowProgressDialog();
        apiInterface.levelList(cid).enqueue(new Callback<LevelsList>() {
            @Override
            public void onResponse(Call<LevelsList> call, Response<LevelsList> response) {
                LevelsList levelsList = response.body();
                if (levelsList!=null)
                {
                    System.out.println("------------Success-----------------leadstatus_List"+cid);

                    if(levelsList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< levelsList.getLabel().size();i++)
                            {
                                levels_name.add(levelsList.getLabel().get(i).getLebelName());
                                levels_name_id.add(levelsList.getLabel().get(i).getId());
                                spinner_labels_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,levels_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),levelsList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LevelsList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }




    /**
     * Same pattern as feed_List_filter, but scoped by user_type and id instead of cid.
     */
    private void employee_List_filter()
    {
        dialog.ShowProgressDialog();
        apiInterface.empList(user_type,id).enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {
                EmployeeList employeeList = response.body();
                if (employeeList!=null)
                {
                    System.out.println("------------Success----------------employee_List"+user_type+cid);

                    if(employeeList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< employeeList.getEmployee().size();i++)
                            {
                                Employee_name.add(employeeList.getEmployee().get(i).getName());
                                Employee_name_id.add(employeeList.getEmployee().get(i).getId());
                                spinner_employee_filter.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,Employee_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),employeeList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<EmployeeList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Executive not load please try again!",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }


    /**
     * Same label request as levels_List_filter, but bound to spinner_label_update in the label
     * dialogs. It only appends, so callers clear and add the placeholder first.
     */
    private void levels_List_update()
    {
        dialog.ShowProgressDialog();
        apiInterface.levelList(cid).enqueue(new Callback<LevelsList>() {
            @Override
            public void onResponse(Call<LevelsList> call, Response<LevelsList> response) {
                LevelsList levelsList = response.body();
                if (levelsList!=null)
                {
                    System.out.println("------------Success-----------------leadstatus_List"+cid);

                    if(levelsList.getError().equals(true))
                    {
                        try {
                            for (int i=0; i< levelsList.getLabel().size();i++)
                            {
                                levels_name.add(levelsList.getLabel().get(i).getLebelName());
                                levels_name_id.add(levelsList.getLabel().get(i).getId());
                                // Rebinding swaps the adapter under the open label dialog; the
                                // placeholder stays at position 0.
                                spinner_label_update.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,levels_name));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),levelsList.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<LevelsList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }




    /**
     * Deletes one lead on the server and, on success, removes the row at posi from leadList. posi
     * must still be that lead's index when the reply arrives.
     */
    private void deletePost(String idd, final int posi) {
        dialog.ShowProgressDialog();
        apiInterface.removeLead(idd).enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {
                CreateLeadResult deleteLead = response.body();
                if (deleteLead!=null)
                {
                    System.out.println("------------Success----------------"+idd);

                    if(deleteLead.getError().equals(true))
                    {
                        // The server's message is shown as a success before the row is removed.
                        TastyToast.makeText(getApplicationContext(),deleteLead.getMsg(),TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                        // Removed from the shared list only after the server confirms.
                        leadList.remove(posi);
                        mAdapter.notifyItemRemoved(posi);
                        // The rows after the removed one are rebound so they pick up their shifted
                        // positions. Both adapters wrap leadList, so both are notified.
                        mAdapter.notifyItemRangeChanged(posi,leadList.size());
                        mAdapter_filter.notifyItemRemoved(posi);
                        mAdapter_filter.notifyItemRangeChanged(posi,leadList.size());
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(),deleteLead.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }


    /**
     * Arguments of updateLeadFeature held in fields: onItemClick_label sets them just before
     * UpdateLeadFeature_level sends them.
     */
    String uf_remarks,uf_repete,uf_important,uf_usertype,uf_rating,uf_lebels,uf_id;


    /**
     * Sends uf_lid and the uf_* values. On success it writes the new label into the row object and
     * its TextView, so no reload is needed, then closes the label dialog.
     */
    private void UpdateLeadFeature_level(final PendingLeadinfo pojo , final TextView textView)
    {
        dialog.ShowProgressDialog();
        apiInterface.updateLeadFeature(uf_lid,uf_usertype,uf_id,uf_remarks,uf_repete,uf_important,uf_rating,uf_lebels).enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {
                CreateLeadResult updateLeadFeatureResult = response.body();
                if (updateLeadFeatureResult!=null)
                {
                    System.out.println("------------Success----------------"+uf_lid+ uf_usertype+
                            uf_id+
                            uf_remarks+
                            uf_repete+
                            uf_important+
                            uf_rating+
                            uf_lebels);

                    if(updateLeadFeatureResult.getError().equals(true))
                    {

                        TastyToast.makeText(getApplicationContext(),updateLeadFeatureResult.getMsg(),TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                        // Updating the row object too keeps the label right when the row is
                        // rebound later.
                        pojo.setLebels(uf_lebels);
                        textView.setText(uf_lebels);
                        // Made visible in case the row had no label before.
                        textView.setVisibility(View.VISIBLE);
                        alertDialogAndroid_label.cancel();
                    }
                    else {
                        // On failure the dialog stays open so another label can be tried.
                        TastyToast.makeText(getApplicationContext(),updateLeadFeatureResult.getMsg(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }








    /**
     * Confirmation dialog for a single delete. Yes calls deletePost with the same id and position;
     * No just closes it.
     */
    private void deleteAllowed(final String idd, String name, final int posi)
    {

        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)

                .setTopColorRes(R.color.shadow)
                .setButtonsColorRes(R.color.red)
                .setIcon(R.drawable.no)
                .setTitle("Delete Lead")
                .setCancelable(false)
                .setMessage("Are you sure you want to delete lead : "+name)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deletePost(idd,posi);

                    }
                })
                .setNegativeButton("No", null)
                .show();
    }



    /**
     * Id of the row whose label is being changed; set by onItemClick_label.
     */
    String uf_lid;
    /**
     * Rows shown by both mAdapter and mAdapter_filter. Pages are appended; the list is only
     * emptied on Apply or after a Label or Escalate success.
     */
    private List<PendingLeadinfo> leadList;
    /**
     * Loads SMS and mail templates in one request and appends them after the placeholders that
     * sms_mail_labels added. spinner_sms and spinner_mail must point at that dialog's spinners.
     */
    private void sms_fetch()
    {
        dialog.ShowProgressDialog();
        apiInterface.Settings(cid,id,user_type).enqueue(new Callback<SettingPojo>() {
            @Override
            public void onResponse(Call<SettingPojo> call, Response<SettingPojo> response) {
                SettingPojo settingPojo = response.body();
                if (settingPojo !=null)
                {
                    System.out.println("------------Success-----------------leadstatus_List"+cid);
                    if(settingPojo.getError().equals(true))
                    {
                        try
                        {
                            // A new adapter on each template, as in the filter lookups; the last
                            // one shows them all.
                            for (int i=0; i< settingPojo.getSMS().size();i++)
                            {
                                spinner_sms_Template.add(settingPojo.getSMS().get(i).getSMSTemplate());
                                spinner_sms_Id.add(settingPojo.getSMS().get(i).getId());
                                spinner_sms.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,spinner_sms_Template));
                            }
                            // The mail loop runs only if the SMS loop finished, as both share one
                            // try block.
                            for (int i=0; i< settingPojo.getMail().size();i++)
                            {
                                spinner_mail_Template.add(settingPojo.getMail().get(i).getMailTemplate());
                                spinner_mail_Id.add(settingPojo.getMail().get(i).getId());
                                spinner_mail.setAdapter(new ArrayAdapter<String>(PendingLead.this, android.R.layout.simple_spinner_dropdown_item,spinner_mail_Template));
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(), settingPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<SettingPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }
    ImageView more_labels;
    /**
     * Bulk label dialog: picking a label sends its id together with the ticked lead ids as a Label
     * action, and success reloads the list from the first page.
     */
    public void more_labels()
    {
        View mView = LayoutInflater.from(context).inflate(R.layout.label_lead,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);

        spinner_label_update = (Spinner) mView.findViewById(R.id.spinner_label_update);

        levels_name.clear();
        // ids have no entry for the placeholder, hence the -1 below
        levels_name_id.clear();
        levels_name.add("[ Labels ]");
        spinner_label_update.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,levels_name));
        // Ticked rows are captured when the dialog opens and sent when a label is picked.
        messages_ID = PendingLeadAdapter.checked_str_ID;
        // Set before any request so the reply takes the Label branch.
        lead_setting_types = "Label";
        // Appends labels and ids after the placeholder; levels_name_id has no placeholder entry
        // here.
        levels_List_update();
        spinner_label_update.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Log.e("Selected item : ",spinner_label_update.getSelectedItem().toString());
                uf_lebels = spinner_label_update.getSelectedItem().toString();
                // Ignores the placeholder, including the first selection event fired when the
                // spinner is laid out.
                if(!uf_lebels.equalsIgnoreCase("[ Labels ]"))
                {

                    Log.e("Selected item : ",levels_name_id.get(spinner_label_update.getSelectedItemPosition()-1));
                    // Position 1, the first server label, reads levels_name_id index 0.
                    Update_More_Setting_Lead("", "","","","",levels_name_id.get(spinner_label_update.getSelectedItemPosition()-1),String.valueOf(messages_ID).replace("[","").replaceAll("]","").replaceAll(", ",","));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        builder.setCancelable(false).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // Stored so the Label branch of the reply can close it.
        alertDialogAndroid_label= builder.create();
        alertDialogAndroid_label.show();



    }
    /**
     * Bulk reminder dialog: Apply sends the reminder text and the picked date/time for each ticked
     * lead as a Reminder action; empty text is refused with a toast.
     */
    public void more_reminder()
    {
        View mView = LayoutInflater.from(context).inflate(R.layout.set_reminder_layout,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        final EditText edittext_reminder = (EditText)mView.findViewById(R.id.edittext_reminder);
        // Assigned to the public static field, so picker code outside this class can reach it.
        edittext_reminder_date = (EditText)mView.findViewById(R.id.edittext_reminder_date);
        // Tapping the date field shows a time picker and a date picker from Methods.
        edittext_reminder_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                workingLeadReminderTimePickerDialogLeadInfo(v);
                workingLeadReminderDateDatePickerDialogLeadInfo(v);
            }
        });
        // Ticked rows and the action name are fixed when the dialog opens.
        messages_ID = PendingLeadAdapter.checked_str_ID;
        lead_setting_types = "Reminder";

        builder.setCancelable(false).setPositiveButton("Apply",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {

                        if (NetWorkCheck.checkConnection(context))
                        {
                            String reminderr = edittext_reminder.getText().toString();

                            // Only non-empty reminder text is sent; the date field may still be
                            // empty.
                            if (edittext_reminder.getText().toString().length()>0)
                            {

                                // Reminder text goes second and the date fifth, following this
                                // method's own parameter order.
                                Update_More_Setting_Lead("",reminderr,"","",edittext_reminder_date.getText().toString(),"",String.valueOf(messages_ID).replace("[","").replaceAll("]","").replaceAll(", ",","));
                            }
                            else
                            {
                                // The dialog still closes on Apply, so an invalid reminder has to
                                // be started again.
                                TastyToast.makeText(getApplicationContext(),"Invalid Reminder",TastyToast.LENGTH_LONG,TastyToast.INFO);
                            }
                        }
                        else
                        {
                            TastyToast.makeText(getApplicationContext(),"Internet connection is disable",TastyToast.LENGTH_LONG,TastyToast.WARNING);
                        }
                    }
                });

        // button cancel
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });


        alertDialogAndroid_label= builder.create();
        alertDialogAndroid_label.show();

    }



    /**
     * Bulk SMS/mail dialog: Apply sends the chosen template ids for every ticked lead as an
     * SMSMAIL action.
     */
    public void sms_mail_labels()
    {
        View mView = LayoutInflater.from(context).inflate(R.layout.set_sms_mail_layout,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);


        spinner_sms = (Spinner) mView.findViewById(R.id.spinner_sms);
        spinner_mail = (Spinner) mView.findViewById(R.id.spinner_mail);

        // Emptied so templates from an earlier opening do not repeat.
        spinner_sms_Template.clear();
        spinner_sms_Id.clear();
        spinner_mail_Template.clear();
        spinner_mail_Id.clear();


        // Placeholders at index 0 with empty ids keep spinner positions aligned with the id lists.
        spinner_sms_Template.add("[ SMS ]");
        spinner_mail_Template.add("[ Mail ]");

        spinner_sms_Id.add("");
        spinner_mail_Id.add("");


        spinner_sms.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,spinner_sms_Template));
        spinner_mail.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,spinner_mail_Template));

        messages_ID = PendingLeadAdapter.checked_str_ID;
        lead_setting_types = "SMSMAIL";
        // Templates arrive asynchronously after the placeholders.
        sms_fetch();
        builder.setCancelable(false).setPositiveButton("Apply",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {

                        if (NetWorkCheck.checkConnection(context))
                        {
                            // Positions index the id lists directly because each has its
                            // placeholder at 0. A placeholder pick sends an empty id, so the user
                            // can send only an SMS, only a mail, or neither.
                            String smsId = spinner_sms_Id.get(spinner_sms.getSelectedItemPosition());
                            String mailId = spinner_mail_Id.get(spinner_mail.getSelectedItemPosition());



                            if (spinner_sms_Template.get(spinner_sms.getSelectedItemPosition()).equalsIgnoreCase("[ SMS ]"))
                            {
                                smsId = "";
                            }

                            if (spinner_mail_Template.get(spinner_mail.getSelectedItemPosition()).equalsIgnoreCase("[ Mail ]"))
                            {
                                mailId = "";
                            }
                            // Only the sms, mail and lead id fields are filled; the rest are empty
                            // strings.
                            Update_More_Setting_Lead("", "",smsId,mailId,"","",String.valueOf(messages_ID).replace("[","").replaceAll("]","").replaceAll(", ",","));
                        }
                        else
                        {
                            TastyToast.makeText(getApplicationContext(),"Internet connection is disable",TastyToast.LENGTH_LONG,TastyToast.WARNING);
                        }
                    }
                });

        // button cancel
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

        alertDialogAndroid_label= builder.create();
        alertDialogAndroid_label.show();

    }



    /**
     * Share dialog: lists executives with selection through ExecutiveShareAdapter; Apply sends the
     * chosen executive ids and the ticked lead ids as a ShareLead action.
     */
    public void layout_share_recording()
    {

        View mView = LayoutInflater.from(context).inflate(R.layout.recording_share,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        TextView headingss = (TextView) mView.findViewById(R.id.headings);
        // The layout's heading is replaced with share-specific text.
        headingss.setText("Select Executive For Share Lead Information");

        item_progress_bar_executive = (ProgressBar) mView.findViewById(R.id.item_progress_bar_executive);
        my_recycler_view_executive = (RecyclerView) mView.findViewById(R.id.my_recycler_view_executive);
        my_recycler_view_executive.setHasFixedSize(true);
        my_recycler_view_executive.setLayoutManager(new LinearLayoutManager(context));

        // Emptied before the fetch so executives are not listed twice.
        emp_leadList.clear();
        excutive_json();
        builder.setCancelable(false).setPositiveButton("Apply",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        lead_setting_types = "ShareLead";
                        // Both selections come from static lists held by the adapters, read at the
                        // moment Apply is pressed.
                        messages = ExecutiveShareAdapter.checked_str;
                        messages_ID = PendingLeadAdapter.checked_str_ID;
                        System.out.println("messages_messages_new"+String.valueOf(messages).replace("[","").replaceAll("]","").replaceAll(", ",","));
                        System.out.println("messages_messages_new_id"+String.valueOf(messages_ID).replace("[","").replaceAll("]","").replaceAll(", ",","));
                        // Executive ids are joined like the lead ids, e.g. "[3, 8]" becomes "3,8".
                        Update_More_Setting_Lead(String.valueOf(messages).replace("[","").replaceAll("]","").replaceAll(", ",","),"","","","","",String.valueOf(messages_ID).replace("[","").replaceAll("]","").replaceAll(", ",","));

                    }
                });

        // button cancel
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

        alertDialogAndroid_label= builder.create();
        alertDialogAndroid_label.show();

    }

    /**
     * Loads executives for the share dialog; each reply builds a new ExecutiveShareAdapter over
     * emp_leadList.
     */
    private void excutive_json()
    {
        item_progress_bar_executive.setVisibility(View.VISIBLE);
        apiInterface.empList(user_type,id).enqueue(new Callback<EmployeeList>() {
            @Override
            public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {
                EmployeeList employeeList = response.body();
                if (employeeList!=null)
                {
                    System.out.println("------------Success----------------employee_List"+user_type+cid);

                    if(employeeList.getError().equals(true))
                    {
                        try
                        {
                            // Appended to the list cleared when the dialog opened.
                            emp_leadList.addAll(employeeList.getEmployee());
                            mAdapter_excutive = new ExecutiveShareAdapter(emp_leadList,context,"share_lead");
                            my_recycler_view_executive.setAdapter(mAdapter_excutive);
                            mAdapter_excutive.notifyDataSetChanged();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        TastyToast.makeText(getApplicationContext(), employeeList.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                // Hidden whether or not the reply had a body.
                item_progress_bar_executive.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<EmployeeList> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Executive not load please try again!",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                item_progress_bar_executive.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The parameter order differs from the request order, which sends reminder_date before the
     * reminder text, edittext_reminder_str. lead_setting_types must be set before this call, since
     * the request sends it and the reply handler branches on it.
     */
    private void Update_More_Setting_Lead(String ShareEmp ,String edittext_reminder_str,String sms,String mail,String reminder_date,String label_id,String l_id)
    {
        dialog.ShowProgressDialog();
        // Empty strings fill the fields an action does not use, e.g. Escalate sends only the lead
        // ids.
        apiInterface.LeadSettings(user_type,id,l_id,lead_setting_types,reminder_date,edittext_reminder_str,label_id,mail,sms,ShareEmp).enqueue(new Callback<CreateLeadResult>() {
            @Override
            public void onResponse(Call<CreateLeadResult> call, Response<CreateLeadResult> response) {
                CreateLeadResult leadInfoPojo = response.body();
                if (leadInfoPojo!=null)
                {
                    System.out.println("------------Success lead setting----------------"+user_type+":"+
                            id+":"+l_id+":"+lead_setting_types+" : "+"Date :"+reminder_date+":"+edittext_reminder_str+":"+label_id+":"+mail+":"+sms+":"+ShareEmp);

                    if(leadInfoPojo.getError().equals(true))
                    {
                        TastyToast.makeText(getApplicationContext(), leadInfoPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // Label and Escalate change which leads qualify, so the plain list is
                        // rebuilt from offset 0 and shown; other actions only close their dialog.
                        switch (lead_setting_types)
                        {
                            case "Label":
                                limit = 0;
                                leadList.clear();
                                // Ticked ids are dropped along with the rows they belonged to.
                                PendingLeadAdapter.checked_str_ID.clear();
                                mAdapter.notifyDataSetChanged();
                                // Reset even though the plain list is shown, so a later filter
                                // starts counting from zero.
                                scrollListener.resetState();
                                rl_filter.setVisibility(View.GONE);
                                rl.setVisibility(View.VISIBLE);
                                leadJson();
                                // Closes the bulk label dialog after the reload starts.
                                alertDialogAndroid_label.cancel();
                                break;
                            case "Escalate":
                                limit = 0;
                                leadList.clear();
                                PendingLeadAdapter.checked_str_ID.clear();
                                mAdapter.notifyDataSetChanged();
                                scrollListener.resetState();
                                rl_filter.setVisibility(View.GONE);
                                rl.setVisibility(View.VISIBLE);
                                // Escalate opened no dialog, so there is nothing to close.
                                leadJson();
                                break;
                            default:
                                // Reminder, SMSMAIL and ShareLead close their dialog on success.
                                alertDialogAndroid_label.cancel();

                                break;
                        }
                    }
                    else {
                        // On failure the dialog stays open.
                        TastyToast.makeText(getApplicationContext(), leadInfoPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();

            }

            @Override
            public void onFailure(Call<CreateLeadResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(),"Please try again !",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }



    /**
     * Shows the Methods date picker fragment under the tag "datePicker".
     */
    public void workingLeadReminderDateDatePickerDialogLeadInfo(View view)
    {
        DialogFragment newDatePickerFragmentt = new Methods.PendingLeadReminderDateDatePickerDialogLeadInfo_LEADSETTING();
        newDatePickerFragmentt.show(getSupportFragmentManager(),"datePicker");
    }


    /**
     * Shows the Methods time picker fragment under the tag "timePicker".
     */
    public void workingLeadReminderTimePickerDialogLeadInfo(View view)
    {
        DialogFragment newTimePickerFragmentt = new Methods.PendingLeadReminderTimePickerDialogLeadInfo_LEADSETTING();
        newTimePickerFragmentt.show(getSupportFragmentManager(),"timePicker");
    }




}
