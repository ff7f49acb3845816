/*
 * Shows the remark history of one lead. onCreate reads the user details from shared preferences,
 * takes the lead id from the launching intent's "lead_id" extra, binds an empty list to a
 * RecyclerView and calls RemarkJson, which fetches the remarks for that lead and appends them to
 * that list. The back button finishes the activity.
 */
package lead;

import adapter.RemarksAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;

import java.util.ArrayList;
import java.util.List;

import pojo.remark.Remark;
import pojo.remark.RemarkPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarkInfo extends BaseActivity implements View.OnClickListener {
    TextView header;
    private MyDialog dialog;
    ImageView back;
    Context context;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<Remark> mList;
    private RemarksAdapter mAdapter;
    M_Shared_Pref m_shared_pref;
    /**
     * lead_id comes from the intent and is the only value sent in the remark request.
     */
    String User_Name, user_type, cid, id, lead_id;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remark_info);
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
        header = (TextView) findViewById(R.id.header);
        header.setText("Remark Info");
        back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(this);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a "lead_id" extra or the next line throws.
        Bundle b = getIntent().getExtras();
        lead_id = b.getString("lead_id");
        mList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given mList, the same list RemarkJson appends to before calling
        // notifyDataSetChanged.
        mAdapter = new RemarksAdapter(mList, context);
        mRecyclerView.setAdapter(mAdapter);
        RemarkJson();
    }

    /**
     * Shows the progress dialog and requests the remark history for lead_id. A true error flag is
     * the branch that carries data: the remarks are appended and the adapter refreshed; a false
     * flag only shows the server message as an error toast. The dialog is dismissed on every path,
     * including a null body and a network failure.
     */
    private void RemarkJson() {
        dialog.ShowProgressDialog();
        apiInterface.RemarkHistory(lead_id).enqueue(new Callback<RemarkPojo>() {
            @Override
            public void onResponse(Call<RemarkPojo> call, retrofit2.Response<RemarkPojo> response) {
                RemarkPojo remarkPojo = response.body();
                if (remarkPojo != null) {
                    System.out.println("------------Success----------------" + "https://api.example/json/RemarkHistory.php?id=" + lead_id);
                    if (remarkPojo.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), remarkPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        mList.addAll(remarkPojo.getRemarks());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        TastyToast.makeText(getApplicationContext(), remarkPojo.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }
                }
                // Runs after both branches and after a null body, so the progress dialog never
                // stays open after a response.
                dialog.CancelProgressDialog();
            }

            @Override
            public void onFailure(Call<RemarkPojo> call, Throwable t) {
                System.out.println("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }
}
