/*
 * Shows a vertical list of eight fixed lead categories, such as pending, working, closed and
 * rejected, each paired with a numeric string from "1" to "8". onCreate binds a NavigationAdapter
 * to the list while it is still empty, then TotalLead fills it and notifies the adapter so the
 * rows appear.
 */
package fragment;

import adapter.NavigationAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ayon.app.niveshglobal.R;

import java.util.ArrayList;

import pojo.Navigationpojo;

public class NavigationRecycle extends AppCompatActivity {


	private Context context;
	RecyclerView dashboard_recycle;
	NavigationAdapter mAdapter;

	ArrayList<Navigationpojo> horizontallist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navi_recycleview_layout);

		context = this;

		dashboard_recycle = (RecyclerView) findViewById(R.id.dashboard_recycle);
		horizontallist = new ArrayList<>();
		mAdapter = new NavigationAdapter(context, horizontallist);
		LinearLayoutManager layoutManagers = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		dashboard_recycle.setLayoutManager(layoutManagers);
		dashboard_recycle.setAdapter(mAdapter);
		// This notification comes while the list is still empty; the rows show after the second
		// notification at the end of TotalLead.
		mAdapter.notifyDataSetChanged();

		TotalLead();


	}


	private void TotalLead() {

		// Rows appear in the order they are added, with the numeric strings rising from "1" to
		// "8".
		Navigationpojo navigation = new Navigationpojo("1","New Pending");
		horizontallist.add(navigation);

		Navigationpojo navigationpojo = new Navigationpojo("2","Working Lead");
		horizontallist.add(navigationpojo);

		Navigationpojo navigation2 = new Navigationpojo("3","Closed");
		horizontallist.add(navigation2);

		Navigationpojo navigation3 = new Navigationpojo("4","Rejected");
		horizontallist.add(navigation3);

		Navigationpojo navigation4 = new Navigationpojo("5","All Inactive");
		horizontallist.add(navigation4);

		Navigationpojo navigation5 = new Navigationpojo("6","All Lead");
		horizontallist.add(navigation5);

		Navigationpojo navigation6 = new Navigationpojo("7","Duplicate");
		horizontallist.add(navigation6);

		Navigationpojo navigation7 = new Navigationpojo("8","Reminder");
		horizontallist.add(navigation7);

		// Needed because the items were added after the adapter was attached to the RecyclerView.
		mAdapter.notifyDataSetChanged();


	}
}
