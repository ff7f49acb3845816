/*
 * An activity that lists call recordings fetched page by page from the server, with a search by
 * mobile number and a filter dialog. Two RecyclerViews, one in the rl container and one in
 * rl_filter, are backed by the same leadList, and only one container is shown at a time. The limit
 * field is the row offset sent with each request. Each endless-scroll callback advances it by the
 * static nums, which is the row count of the last page, and fetches again only when that page held
 * at least 20 rows. Search and Apply each reset the offset, the list and the scroll state before
 * their first request, then rely on the matching listener for later pages.
 */
package recording;

import adapter.RecordingListAdapter;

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
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pojo.employee_list.EmployeeList;
import pojo.recordingList.RecordingListInfo;
import pojo.recordingList.RecordingListPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, so the back, filter and search views share one onClick that
 * dispatches on the view id.
 */
public class RecordingList extends BaseActivity implements View.OnClickListener
{

	Context context;
	private RecyclerView mRecyclerView;
	private RecyclerView my_recycler_view_filter;
	private RecordingListAdapter mAdapter, mAdapter_filter;
	/**
	 * Both adapters wrap this same list, so clearing it or adding to it changes what either
	 * RecyclerView shows; callers notify the adapter that is on screen.
	 */
	private List<RecordingListInfo> leadList;
	private int mYear, mDay, mMonth;
	/**
	 * limit is the offset passed as the request's limit argument and starts at 0; limit_refresh
	 * only holds the sum while limit is advanced.
	 */
	int limit_refresh, limit = 0;
	EditText enddate, startdate;
	/**
	 * emp_id is replaced in onCreate by the "emp_id" intent extra, which becomes the employee
	 * argument of the main-list request.
	 */
	String User_Name, id, cid, Search = "", user_type, emp_id = "";
	M_Shared_Pref m_shared_pref;
	LinearLayoutManager linearLayoutManager;
	/**
	 * Static, so the count of the last page is shared by every instance of this activity and by
	 * both scroll listeners.
	 */
	static int nums;
	String employee_filterS;
	ProgressBar item_progress_bar, item_progress_bar_filter;
	APIInterface apiInterface;
	ImageView back, action_search;
	TextView headings;
	private MyDialog dialog;
	String talk_time_spinnerS, select_calling_spinnerS, shared_spinnerS;
	ImageView filter, share_recording;
	Spinner spinner_employee_filter, talk_time_spinner, select_calling_spinner, shared_spinner;
	/**
	 * Employee_name and Employee_name_id are parallel lists: index i of one matches index i of the
	 * other. Position 0 is the "[ Executive ]" placeholder, whose id is "".
	 */
	private ArrayList<String> Employee_name;
	private ArrayList<String> talk_time;
	private ArrayList<String> Employee_name_id;
	RelativeLayout rl, rl_filter;
	public static EditText edittext_visit_date, edittext_reminder_date, reminder_remark, edittext_remark, edittext_followup;
	/**
	 * scrollListener pages the filtered list and scrollListener1 pages the main list; each must be
	 * reset when its list is restarted from offset 0.
	 */
	private EndlessRecyclerOnScrollListener scrollListener, scrollListener1;
	EditText mobile_number;
	LinearLayout number_search_ll;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_lead_details_layout);
		context = this;
		emp_id = getIntent().getStringExtra("emp_id");
		dialog = new MyDialog(this);
		m_shared_pref = new M_Shared_Pref(context);
		apiInterface = APIClient.getClient().create(APIInterface.class);
		User_Name = m_shared_pref.getPrefranceStringValue("name");
		cid = m_shared_pref.getPrefranceStringValue("CID");
		id = m_shared_pref.getPrefranceStringValue("id");
		user_type = m_shared_pref.getPrefranceStringValue("user_type");
		// For a "Customer" user, the user's own id replaces the stored CID as the id sent to the
		// recordings endpoint. The employee-list request still sends id.
		if (user_type.equalsIgnoreCase("Customer"))
		{
			cid = id;
		}
		share_recording = (ImageView) findViewById(R.id.share_recording);
		share_recording.setVisibility(View.INVISIBLE);
		Employee_name = new ArrayList<>();
		Employee_name_id = new ArrayList<>();
		talk_time = new ArrayList<>();
		leadList = new ArrayList<>();
		number_search_ll = (LinearLayout) findViewById(R.id.number_search_ll);
		number_search_ll.setVisibility(View.VISIBLE);
		
		mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The main and filter adapters receive the same leadList instance, so the two views never
		// hold separate data.
		mAdapter = new RecordingListAdapter(leadList, context);
		mRecyclerView.setAdapter(mAdapter);
		
		
		my_recycler_view_filter = (RecyclerView) findViewById(R.id.my_recycler_view_filter);
		my_recycler_view_filter.setHasFixedSize(true);
		linearLayoutManager = new LinearLayoutManager(this);
		my_recycler_view_filter.setLayoutManager(linearLayoutManager);
		mAdapter_filter = new RecordingListAdapter(leadList, context);
		my_recycler_view_filter.setAdapter(mAdapter_filter);
		mobile_number = (EditText) findViewById(R.id.mobile_number);
		mobile_number.setText("");
		action_search = (ImageView) findViewById(R.id.action_search);
		rl_filter = (RelativeLayout) findViewById(R.id.rl_filter);
		rl = (RelativeLayout) findViewById(R.id.rl);
		
		item_progress_bar_filter = (ProgressBar) findViewById(R.id.item_progress_bar_filter);
		item_progress_bar = (ProgressBar) findViewById(R.id.item_progress_bar);
		scrollListener1 = new EndlessRecyclerOnScrollListener((LinearLayoutManager) mRecyclerView.getLayoutManager())
		{
			@Override
			public void onLoadMore(int current_page, int total_item, RecyclerView view)
			{
				if (NetWorkCheck.checkConnection(getApplicationContext()))
				{
					// Worked example: the first load at offset 0 returns 20 rows, so nums is 20
					// and scrolling moves limit to 20 for the next page. If that page returns 7,
					// nums becomes 7, and the next scroll still moves limit to 27 but sends no
					// request.
					limit_refresh = nums + limit;
					limit = limit_refresh;
					// A request is made only when the previous page held at least 20 rows; a
					// shorter page stops further loading for this list.
					if (nums >= 20)
					{
						item_progress_bar.setVisibility(View.VISIBLE);
						
						workreportJson();
					}
					System.out.println("limit_limit_num_filter : filter" + leadList.size() + ":" + nums + ":" + current_page + ":"
							+ total_item);
					
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG).show();
				}
			}
		};
		mRecyclerView.addOnScrollListener(scrollListener1);
		
		// Works the same way as the main-list listener above, but shows the filter progress bar
		// and fetches with the filter parameters.
		scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager)
		{
			@Override
			public void onLoadMore(int current_page, int total_item, RecyclerView view)
			{
				if (NetWorkCheck.checkConnection(getApplicationContext()))
				{
					limit_refresh = nums + limit;
					limit = limit_refresh;
					if (nums >= 20)
					{
						item_progress_bar_filter.setVisibility(View.VISIBLE);
						
						workreportfilterJson();
					}
					System.out.println("limit_limit_num_filter : filter" + leadList.size() + ":" + nums + ":" + current_page + ":"
							+ total_item);
					
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG).show();
				}
			}
		};
		my_recycler_view_filter.addOnScrollListener(scrollListener);
		
		back = (ImageView) findViewById(R.id.back_button);
		headings = (TextView) findViewById(R.id.headings);
		headings.setText("Recording List");
		back.setOnClickListener(this);
		// The first page is requested at offset 0 with the intent's employee id and the empty
		// mobile field, before the filter and search clicks are wired.
		workreportJson();
		
		filter = (ImageView) findViewById(R.id.filter);
		filter.setOnClickListener(this);
		action_search.setOnClickListener(this);
	}
	
	/**
	 * Fetches one page for the main list, sending user_type, cid, emp_id, the mobile field text
	 * and the current offset, with the other filters empty. Results are appended and never cleared
	 * here, so a caller that wants a fresh list must clear leadList and reset limit first.
	 */
	private void workreportJson()
	{
		item_progress_bar.setVisibility(View.VISIBLE);
		String mobile_number_S = mobile_number.getText().toString();
		// The arguments are positional: user type, id, employee id, start date, end date, mobile,
		// talk time, calling, offset, an empty value, shared. That is the same order the filter
		// request fills.
		Call<RecordingListPojo> call = apiInterface.RecordingList(user_type, cid, emp_id, "", "", mobile_number_S, "", "", String.valueOf(limit), "", "");
		call.enqueue(new Callback<RecordingListPojo>()
		{
			@Override
			public void onResponse(Call<RecordingListPojo> call, Response<RecordingListPojo> response)
			{
				RecordingListPojo recordingListPojo = response.body();
				if (recordingListPojo != null)
				{
					System.out.println("------------Success----------------" + "https://api.example/json/RecordingList.php?usertype=" + user_type + "&id=" + cid + "&from=&to=&emp_id="
							+ emp_id + "&Search=&limit=" + String.valueOf(limit) + "&talk_time=&calling=&mobile=" + mobile_number.getText().toString());
					// Rows are used only when the getError flag is true; when it is false, the
					// server's message is shown as an error toast.
					if (recordingListPojo.getError().equals(true))
					{
						nums = recordingListPojo.getNums();
						System.out.println("limit_limit_num" + nums);
						// When nums is 0 the list stays as it is and only the server message
						// appears. nums is still set to 0, so later scrolls send no request.
						if (nums >= 1)
						{
							leadList.addAll(recordingListPojo.getDailyReport());
							mAdapter.notifyDataSetChanged();
							item_progress_bar.setVisibility(View.GONE);
						}
						else
						{
							TastyToast.makeText(getApplicationContext(), recordingListPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
						}
						item_progress_bar.setVisibility(View.GONE);
					}
					else
					{
						item_progress_bar.setVisibility(View.GONE);
						TastyToast.makeText(getApplicationContext(), recordingListPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
					}
				}
				// The bar is hidden on every response path, including a null body, which otherwise
				// does nothing visible.
				item_progress_bar.setVisibility(View.GONE);
			}
			
			@Override
			public void onFailure(Call<RecordingListPojo> call, Throwable t)
			{
				System.out.println(t.getCause() + "------------Failure----------------" + "https://api.example/json/AllRecroding.php?usertype=" + user_type
						+ "&id=" + cid + "&dates=&emp_id=&Search=&limit=" + String.valueOf(limit));
				TastyToast.makeText(getApplicationContext(), "Server not responding !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
				call.cancel();
				item_progress_bar.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Fetches one page for the filtered list. It reads the employee spinner, the date fields and
	 * the spinner strings saved by Apply each time, so it needs the filter dialog to have been
	 * built and applied at least once. Scrolling the filter list, which is only shown after Apply,
	 * meets that.
	 */
	private void workreportfilterJson()
	{
		item_progress_bar_filter.setVisibility(View.VISIBLE);
		// The employee id is looked up by spinner position in Employee_name_id rather than taken
		// from employee_filterS. The placeholder at position 0 still yields "", because its id is
		// "".
		Call<RecordingListPojo> call = apiInterface.RecordingList(user_type, cid, Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition()), startdate.getText().toString(), enddate.getText().toString(), "", talk_time_spinnerS,
				select_calling_spinnerS, String.valueOf(limit), "", shared_spinnerS);
		call.enqueue(new Callback<RecordingListPojo>()
		{
			@Override
			public void onResponse(Call<RecordingListPojo> call, Response<RecordingListPojo> response)
			{
				RecordingListPojo recordingListPojo = response.body();
				if (recordingListPojo != null)
				{
					System.out.println("------------Succes----------------" + " filter" + "https://api.example/json/AllRecroding.php?usertype=" + user_type + ":" + cid + ":"
							+ Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition()) + ":" + startdate.getText().toString() + ":"
							+ enddate.getText().toString() + ":" + talk_time_spinnerS + ":" + select_calling_spinnerS + ":" + String.valueOf(limit) + "::" + shared_spinnerS);
					// As in the main request, a true getError flag means the rows are used.
					// Otherwise the message is shown.
					if (recordingListPojo.getError().equals(true))
					{
						nums = recordingListPojo.getNums();
						System.out.println("limit_limit_num" + nums);
						if (nums >= 1)
						{
							leadList.addAll(recordingListPojo.getDailyReport());
							mAdapter_filter.notifyDataSetChanged();
							item_progress_bar_filter.setVisibility(View.GONE);
						}
						else
						{
							TastyToast.makeText(getApplicationContext(), recordingListPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
						}
					}
					else
					{
						item_progress_bar_filter.setVisibility(View.GONE);
						TastyToast.makeText(getApplicationContext(), recordingListPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
					}
					
				}
				// Hides the filter bar on every response path, including when nums is 0, which
				// leaves it visible above.
				item_progress_bar_filter.setVisibility(View.GONE);
			}
			
			@Override
			public void onFailure(Call<RecordingListPojo> call, Throwable t)
			{
				System.out.println(t.getCause() + "------------Failure----------------" + "filter" + "https://api.example/json/AllRecroding.php?usertype=" + user_type
						+ "&id=" + cid + "&dates=" + startdate.getText().toString() + "&emp_id=" + employee_filterS + "&Search=&limit=" + String.valueOf(limit));
				TastyToast.makeText(getApplicationContext(), "Server not responding !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
				call.cancel();
				item_progress_bar_filter.setVisibility(View.GONE);
			}
		});
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.action_search:
				// Requires at least two characters; the number is not checked further before it is
				// sent.
				if (mobile_number.getText().toString().length() > 1)
				{
					// Restart from offset 0 with an empty list and fresh scroll state, so results
					// for the new number do not mix with earlier pages. The results show in the
					// main list, in place of a filter's.
					limit = 0;
					leadList.clear();
					mAdapter.notifyDataSetChanged();
					scrollListener1.resetState();
					rl_filter.setVisibility(View.GONE);
					rl.setVisibility(View.VISIBLE);
					workreportJson();
				}
				else
				{
					TastyToast.makeText(getApplicationContext(), "Invalid Mobile Number", TastyToast.LENGTH_LONG, TastyToast.ERROR);
				}
				
				break;
			case R.id.back_button:
				finish();
				break;
			
			case R.id.filter:
				
				// The employee request is asynchronous, and Retrofit delivers its callback on the
				// main thread after this handler returns. So the lists are cleared, the
				// placeholder is added and the spinner is assigned before the employees are
				// appended.
				employee_List_filter();
				Employee_name.clear();
				Employee_name_id.clear();
				final View promptView = LayoutInflater.from(context).inflate(R.layout.recording_list_filter, null);
				
				AlertDialog.Builder alertDialogBuilderfilter = new AlertDialog.Builder(context);
				
				alertDialogBuilderfilter.setView(promptView);
				spinner_employee_filter = promptView.findViewById(R.id.spinner_employee_filter);
				talk_time_spinner = promptView.findViewById(R.id.talk_time_spinner);
				select_calling_spinner = promptView.findViewById(R.id.select_calling_spinner);
				shared_spinner = promptView.findViewById(R.id.shared_spinner);
				// The placeholder goes in at position 0 of both parallel lists, keeping their
				// indexes aligned.
				Employee_name.add("[ Executive ]");
				Employee_name_id.add("");
				spinner_employee_filter.setAdapter(new ArrayAdapter(RecordingList.this, android.R.layout.simple_spinner_dropdown_item, Employee_name));
				
				startdate = (EditText) promptView.findViewById(R.id.startdate);
				enddate = (EditText) promptView.findViewById(R.id.todate);
				
				startdate.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The picker opens on today's date; the mYear, mMonth and mDay fields only
						// carry those values into the dialog.
						final Calendar c = Calendar.getInstance();
						mYear = c.get(Calendar.YEAR);
						mMonth = c.get(Calendar.MONTH);
						mDay = c.get(Calendar.DAY_OF_MONTH);
						DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
						{
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
							{
								// monthOfYear is zero-based, so the +1 makes a picked month index
								// 2 show as 3. Day and month carry no leading zero, giving
								// d/M/yyyy text that is sent as it stands.
								startdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
							}
						}, mYear, mMonth, mDay);
						datePickerDialog.show();
					}
				});
				enddate.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						final Calendar c = Calendar.getInstance();
						mYear = c.get(Calendar.YEAR);
						mMonth = c.get(Calendar.MONTH);
						mDay = c.get(Calendar.DAY_OF_MONTH);
						DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
						{
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
							{
								enddate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
							}
						}, mYear, mMonth, mDay);
						datePickerDialog.show();
					}
				});
				
				// Not cancelable, so the dialog closes only through Apply or Cancel, not by
				// tapping outside or pressing back.
				alertDialogBuilderfilter.setCancelable(false).setPositiveButton("Apply", new DialogInterface.OnClickListener()
				{
					public void onClick(final DialogInterface dialog, int id)
					{
						if (NetWorkCheck.checkConnection(RecordingList.this))
						{
							employee_filterS = Employee_name_id.get(spinner_employee_filter.getSelectedItemPosition());
							talk_time_spinnerS = String.valueOf(talk_time_spinner.getSelectedItem());
							select_calling_spinnerS = String.valueOf(select_calling_spinner.getSelectedItem());
							shared_spinnerS = String.valueOf(shared_spinner.getSelectedItem());
							// Choosing the placeholder means no employee filter, sent as "".
							if (Employee_name.get(spinner_employee_filter.getSelectedItemPosition()).equalsIgnoreCase("[ Executive ]"))
							{
								employee_filterS = "";
							}
							// Talk-time labels map to thresholds in seconds, for example ">2 Min"
							// becomes "120" and the placeholder becomes "". A label not listed
							// here is sent as its text.
							if (talk_time_spinnerS.equalsIgnoreCase("[ Talk Time ]"))
							{
								talk_time_spinnerS = "";
							}
							else if (talk_time_spinnerS.equalsIgnoreCase(">Half min"))
							{
								talk_time_spinnerS = "30";
							}
							else if (talk_time_spinnerS.equalsIgnoreCase(">1 Min"))
							{
								talk_time_spinnerS = "60";
							}
							else if (talk_time_spinnerS.equalsIgnoreCase(">2 Min"))
							{
								talk_time_spinnerS = "120";
							}
							else if (talk_time_spinnerS.equalsIgnoreCase(">3 Min"))
							{
								talk_time_spinnerS = "180";
							}
							else if (talk_time_spinnerS.equalsIgnoreCase(">4 Min"))
							{
								talk_time_spinnerS = "240";
							}
							
							// The calling placeholder becomes ""; any other choice is sent as its
							// label text.
							if (select_calling_spinnerS.equalsIgnoreCase("[ Select Calling ]"))
							{
								select_calling_spinnerS = "";
							}
							// "Non Shared" is sent as ""; any other shared choice goes as its
							// label.
							if (shared_spinnerS.equalsIgnoreCase("Non Shared"))
							{
								shared_spinnerS = "";
							}
							System.out.println("--------success-------" + startdate.getText().toString() + employee_filterS);
							// Restarts at offset 0 with an empty shared list and fresh filter
							// scroll state, then swaps the main container for the filter container
							// before the first filtered page loads.
							limit = 0;
							leadList.clear();
							mAdapter.notifyDataSetChanged();
							mAdapter_filter.notifyDataSetChanged();
							scrollListener.resetState();
							rl.setVisibility(View.GONE);
							item_progress_bar.setVisibility(View.GONE);
							my_recycler_view_filter.setVisibility(View.VISIBLE);
							rl_filter.setVisibility(View.VISIBLE);
							item_progress_bar.setVisibility(View.GONE);
							item_progress_bar_filter.setVisibility(View.VISIBLE);
							workreportfilterJson();
						}
						else
						{
							TastyToast.makeText(getApplicationContext(), "Internet connection is disable", TastyToast.LENGTH_LONG, TastyToast.WARNING);
						}
						
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
				AlertDialog alertD = alertDialogBuilderfilter.create();
				alertD.show();
				break;
		}
	}
	
	/**
	 * Loads employees for the filter spinner, sending user_type and the user's id rather than cid.
	 * Each name and id is appended to the parallel lists after the placeholder that the filter
	 * click has already added, while the shared progress dialog covers the wait.
	 */
	private void employee_List_filter()
	{
		dialog.ShowProgressDialog();
		Call<EmployeeList> call = apiInterface.empList(user_type, id);
		call.enqueue(new Callback<EmployeeList>()
		{
			@Override
			public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response)
			{
				EmployeeList employeeList = response.body();
				if (employeeList != null)
				{
					System.out.println("------------Success----------------" + "employee_List" + user_type + cid);
					if (employeeList.getError().equals(true))
					{
						// An exception in the loop stops it early and is only printed. Whatever
						// names were appended before it stay in the spinner.
						try
						{
							for (int i = 0; i < employeeList.getEmployee().size(); i++)
							{
								Employee_name.add(employeeList.getEmployee().get(i).getName());
								Employee_name_id.add(employeeList.getEmployee().get(i).getId());
								// The adapter is rebuilt and the selection recomputed on every
								// iteration, so after the loop the spinner shows the full list.
								spinner_employee_filter.setAdapter(new ArrayAdapter(RecordingList.this, android.R.layout.simple_spinner_dropdown_item, Employee_name));
								// The selection is matched against emp_id by the parallel id list. When
								// nothing matches, it falls back to the placeholder at position 0.
								spinner_employee_filter.setSelection(Math.max(Employee_name_id.indexOf(emp_id), 0));
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						// A false getError flag leaves only the placeholder in the spinner and
						// shows the server's message.
						TastyToast.makeText(getApplicationContext(), employeeList.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
					}
				}
				// The progress dialog is dismissed on every response path, including a null body.
				dialog.CancelProgressDialog();
			}
			
			@Override
			public void onFailure(Call<EmployeeList> call, Throwable t)
			{
				System.out.println("------------Failure----------------");
				TastyToast.makeText(getApplicationContext(), "Executive not load please try again!", TastyToast.LENGTH_LONG, TastyToast.ERROR);
				call.cancel();
				// On failure the spinner keeps just the placeholder, so Apply can still run with
				// no employee filter.
				dialog.CancelProgressDialog();
			}
		});
		
	}
	
}
