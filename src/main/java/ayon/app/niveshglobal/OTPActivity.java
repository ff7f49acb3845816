/*
 * Checks a one-time code for a user whose id and user_type arrive as intent extras. While the
 * screen is in front, a local broadcast with action "otp" can fill the code field from a message
 * text, and the user then taps submit. Submitting checks the field, then the connection, then
 * calls otpSubmit. A positive reply stores the user's profile in shared preferences and opens
 * TabAcivity, closing this screen.
 */
package ayon.app.niveshglobal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;
import appconfig.NetWorkCheck;

import baseactivity.BaseActivity;

import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;
import database.Methods;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pojo.otp_verification.OTPPojoResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity implements View.OnClickListener {

    EditText otp_edittext;
    Context context;
    ImageView back;
    APIInterface apiInterface;
    private MyDialog dialog;
    TextView submit;
    M_Shared_Pref m_shared_pref;
    /**
     * Both are read from the launching intent in onCreate and sent unchanged with the code.
     */
    String id,user_type;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otp_layout);
        context = this;
        dialog = new MyDialog(this);
        m_shared_pref =new M_Shared_Pref (context);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        otp_edittext = findViewById(R.id.otp_edittext);

        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);

        back = findViewById(R.id.back_button);
        back.setOnClickListener(this);

        // getExtras() is used without a check, so the launching intent must carry these extras.
        Bundle data  = getIntent().getExtras();
        id = data.getString("id");
        user_type = data.getString("user_type");


    }

    @Override
    public void onResume() {
        // Registering here pairs with unregistering in onPause, so a broadcast sent while the
        // screen is paused does not reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();



    }



    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    // Fills the OTP field with the 6 digit code taken from the received message
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");

                // The pattern takes the first run of six digits. For "Code 482913 valid" the group
                // is "482913", and a longer run such as "12345678" yields its first six digits,
                // "123456".
                Pattern pattern = Pattern.compile("(\\d{6})");
                Matcher matcher = pattern.matcher(message);
                String otp = "";
                if (matcher.find()) {
                    otp = matcher.group(1);  // 6 digit number
                }

                 // With no six-digit match otp stays empty, so the field is cleared rather than
                 // left as typed.
                 otp_edittext.setText(otp);

            }
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The input is validated before the connection check, so an invalid code shows a
                // field error even when offline.
                if (isValid()) {
                    if (NetWorkCheck.checkConnection(this)) {
                        otpSubmit();
                        System.out.println("checking" + user_type + id);
                    } else {
                        TastyToast.makeText(getApplicationContext(), "Internet connection is disable", Toast.LENGTH_LONG, TastyToast.WARNING);
                    }
                }
                break;

            case R.id.back_button:
                finish();
                break;
        }

    }

    private void otpSubmit() {
        dialog.ShowProgressDialog();
        // The request carries user_type, id and the current text of the field; the dialog opened
        // above is closed in each callback.
        apiInterface.otpSubmit(user_type,id,otp_edittext.getText().toString()).enqueue(new Callback<OTPPojoResult> () {
            @Override
            public void onResponse(@NonNull Call<OTPPojoResult> call,@NonNull Response<OTPPojoResult> response) {
                OTPPojoResult r_pojo = response.body ();
                System.out.println("------------Success----------------");
                // A null body shows no message and only closes the dialog.
                if (r_pojo != null) {
                    if (r_pojo.getError ().equals (true)) {
                        TastyToast.makeText (getApplicationContext(), r_pojo.getMsg (), Toast.LENGTH_LONG, TastyToast.SUCCESS);
                        // MapsActivity later reads the CID, id and user_type keys stored here to
                        // choose which id it queries with; IsLoggedIn is stored as a boolean.
                        m_shared_pref.setPrefranceValue ("company",r_pojo.getUserData ().getCompany ());
                        m_shared_pref.setPrefranceValue ("name",r_pojo.getUserData ().getAdminName ());
                        m_shared_pref.setPrefranceValue ("email",r_pojo.getUserData ().getEmail ());
                        m_shared_pref.setPrefranceValue ("mobile",r_pojo.getUserData ().getMobile ());
                        m_shared_pref.setPrefranceValue ("id",r_pojo.getUserData ().getId ());
                        m_shared_pref.setPrefranceValue ("CID",r_pojo.getUserData ().getCid ());
                        m_shared_pref.setPrefranceValue ("user_type",r_pojo.getUserData ().getUserType ());
                        m_shared_pref.setPrefranceValue ("Logo",r_pojo.getUserData ().getLogo ());
                        m_shared_pref.setPrefranceValue ("IsLoggedIn", true);
                        // launchIntent adds FLAG_ACTIVITY_CLEAR_TOP and, given true, finishes this
                        // activity, so pressing back does not return to the code screen.
                        launchIntent (TabAcivity.class, true);
                    } else {
                        TastyToast.makeText(getApplicationContext(), r_pojo.getMsg(), Toast.LENGTH_LONG, TastyToast.ERROR);
                    }
                }
                dialog.CancelProgressDialog();
            }
            @Override
            public void onFailure(@NonNull Call<OTPPojoResult> call,@NonNull Throwable t) {
                System.out.println ("------------Failure----------------");
                TastyToast.makeText(getApplicationContext(), "Please try again !", Toast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel ();
                dialog.CancelProgressDialog();
            }
        });
    }

    /**
     * Submission goes ahead only when Methods.isValidName accepts the text; otherwise the field
     * shows "Invalid OTP" and nothing is sent.
     */
    private boolean isValid() {
        if (!Methods.isValidName(otp_edittext.getText().toString())) {
            otp_edittext.setError("Invalid OTP");
            return false;
        }
        return true;
    }

}
