/*
 * Login screen offering two routes. One route is typed credentials plus a Customer/Employee
 * choice. The other is a scanned QR code, which returns through onActivityResult. Both routes call
 * the API asynchronously through Retrofit behind a progress dialog. When the response's error flag
 * equals true, the screen stores the SHA-256 of the password field and the imei field in
 * M_Shared_Pref, then opens OTPActivity with user_type and the returned id. onCreate also asks
 * MyPermission for CALL_PHONE and READ_SMS if either is missing.
 */
package ayon.app.niveshglobal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import api.APIClient;
import api.APIInterface;

import appconfig.MyDialog;
import appconfig.MyPermission;
import appconfig.NetWorkCheck;
import appconfig.Utility;

import baseactivity.BaseActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sdsmdg.tastytoast.TastyToast;

import database.M_Shared_Pref;
import database.Methods;

import pojo.login.LoginPojoResult;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 0;
    ImageView logo;
    private TextView qr_textview;
    private TextView buttonsignin;
    EditText username;
    EditText pass;
    RadioGroup radioGroup;
    RadioButton company, employee;
    String photos;
    Context context;
    M_Shared_Pref m_shared_pref;
    /**
     * Default sent to the API until the radio listener fires; the listener then sets "Customer" or
     * "Employee".
     */
    String user_type = "Employee";
    private MyDialog dialog;
    APIInterface apiInterface;
    String token_id, imei, IMEI, brand, model;
    TextView forget_password;
    private IntentIntegrator qrScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity);

        context = this;

        dialog = new MyDialog(this);

        m_shared_pref = new M_Shared_Pref(context);

        photos = m_shared_pref.getPrefranceStringValue("Logo");

        apiInterface = APIClient.getClient().create(APIInterface.class);

        logo = (ImageView) findViewById(R.id.logo);

        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        company = (RadioButton) findViewById(R.id.company);
        employee = (RadioButton) findViewById(R.id.employee);

        // The company button maps to the value "Customer", the employee button to "Employee".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (company.isChecked()) {
                    user_type = "Customer";

                } else if (employee.isChecked()) {

                    user_type = "Employee";

                }


            }
        });

        // Bound to this activity, so the scanner's result comes back through onActivityResult.
        qrScan = new IntentIntegrator(this);

        // The permission request is not awaited; onCreate carries on setting up the views.
        if (!MyPermission.CheckingPermissionIsEnabledOrNot(context)) {
            Toast.makeText(this, "All Permissions Needed ", Toast.LENGTH_LONG).show();
            MyPermission.RequestMultiplePermission(context);
        }

        qr_textview = (TextView) findViewById(R.id.qr_textview);
        qr_textview.setOnClickListener(this);

        forget_password = (TextView) findViewById(R.id.forget_password);
        forget_password.setOnClickListener(this);

        buttonsignin = (TextView) findViewById(R.id.buttonsignin);

        username = (EditText) findViewById(R.id.username);
        pass = (EditText) findViewById(R.id.pass);

        buttonsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Three gates run in order: field validation, connectivity, then Utility's phone
                // permission check. The request is sent only when all three pass.
                if (isValid()) {

                    if (NetWorkCheck.checkConnection(LoginActivity.this)) {

                        if (Utility.checkPermissionPhone(LoginActivity.this)) {

                            submitGet();

                        }

                    } else {

                        TastyToast.makeText(getApplicationContext(), "Internet connection is disable", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                    }
                }
            }
        });

        // getFromPrefs returns "" for a missing key, so Log.d always gets a non-null message.
        token_id = getFromPrefs("deviceId");
        Log.d("token_id", token_id);

        String product, manufactuer;

        manufactuer = Build.MANUFACTURER;
        brand = Build.BRAND;
        product = Build.PRODUCT;
        model = Build.MODEL;

        System.out.println("phone info : " + manufactuer);
        System.out.println("phone info : " + brand);
        System.out.println("phone info : " + product);
        System.out.println("phone info : " + model);


    }

    /**
     * Fills imei using getImei on Android O and later and getDeviceId before that. Without
     * READ_PHONE_STATE it returns early and leaves imei unchanged.
     */
    private void getImei() {

        final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {


            return;

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            imei = telephonyManager.getImei();

        } else {

            imei = telephonyManager.getDeviceId();

        }

        System.out.println("AAAAAAAAAAAAAAAAAAAA" + imei);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.forget_password:

                break;

            case R.id.qr_textview:

                // Starts the ZXing scan screen; the scanned text is handled in onActivityResult.
                qrScan.initiateScan();

                break;

        }
    }

    private void submitGet() {
        Log.d("params", user_type + ":" + username.getText().toString());
        dialog.ShowProgressDialog();

        // enqueue returns at once. The callbacks run later, so the dialog stays up until one of
        // them dismisses it.
        apiInterface.postLogin(user_type,
                username.getText().toString(),
                pass.getText().toString()
        ).enqueue(new retrofit2.Callback<LoginPojoResult>() {
            @Override
            public void onResponse(Call<LoginPojoResult> call, Response<LoginPojoResult> response) {
                LoginPojoResult loginPojoResult = response.body();
                // A null body, as Retrofit gives for non-2xx responses, skips both toasts and only
                // dismisses the dialog.
                if (loginPojoResult != null) {
                    System.out.println("------------Success----------------" + "https://api.example/json/login.php?" + "user_type=" + user_type + "&username" + username.getText().toString());
                    // The branch that proceeds to OTP runs when getError() equals Boolean.TRUE.
                    // Any other value shows the server message as an error toast.
                    if (loginPojoResult.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), loginPojoResult.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        // Only the hash of the password is stored, never the plain text.
                        m_shared_pref.setPrefranceValue("pass", Methods.sha256(pass.getText().toString()));
                        m_shared_pref.setPrefranceValue("imei", imei);


                        Bundle bundle = new Bundle();
                        bundle.putString("user_type", user_type);
                        bundle.putString("id", loginPojoResult.getUserData().getId());
                        launchIntent(OTPActivity.class, bundle, false);

                    } else {

                        TastyToast.makeText(getApplicationContext(), loginPojoResult.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }
                }
                // Runs whether or not a body arrived, so the dialog is always dismissed after a
                // response.
                dialog.CancelProgressDialog();

            }

            @Override
            public void onFailure(Call<LoginPojoResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                Log.d(TAG, "Error " + t.getMessage());
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                // Cancelling marks the call as cancelled; the dialog is then dismissed as in
                // onResponse.
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });
    }

    /**
     * The username is checked first. Only the first failing field gets an error mark, and the
     * password is not checked until the username passes.
     */
    private boolean isValid() {

        String uname = username.getText().toString();
        String upass = pass.getText().toString();

        if (!Methods.isValidName(uname)) {

            username.setError("Invalid UserName");

            return false;

        }

        else if (!Methods.isValidPassword(upass)) {

            pass.setError("Invalid Password");

            return false;
        }

        else {

            return true;

        }
    }

     /**
      * Reads the "AYON" preferences file privately and returns "" when the key is absent.
      */
     public String getFromPrefs(String key) {
        SharedPreferences prefs = this.getSharedPreferences("AYON", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // go on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            // Null contents means the scan ended without a code, for example when the user backs
            // out.
            if (result.getContents() == null) {

                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();

            } else {

                Toast.makeText(this, result.getContents(), Toast.LENGTH_LONG).show();

                String code = result.getContents();

                submitQR(code);
            }

        } else {

            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Handles the response just as submitGet does but sends only the scanned code. The stored hash
     * comes from whatever the password field holds, and user_type from the current radio choice.
     */
    private void submitQR(String code) {

        dialog.ShowProgressDialog();

        apiInterface.loginQrcode(code
        ).enqueue(new retrofit2.Callback<LoginPojoResult>() {
            @Override
            public void onResponse(Call<LoginPojoResult> call, Response<LoginPojoResult> response) {
                LoginPojoResult loginPojoResult = response.body();
                if (loginPojoResult != null) {
                    System.out.println("------------Success----------------");
                    // As in submitGet, a true error flag is the branch that stores preferences and
                    // moves to OTPActivity.
                    if (loginPojoResult.getError().equals(true)) {
                        TastyToast.makeText(getApplicationContext(), loginPojoResult.getMsg(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                        m_shared_pref.setPrefranceValue("pass", Methods.sha256(pass.getText().toString()));
                        m_shared_pref.setPrefranceValue("imei", imei);


                        Bundle bundle = new Bundle();
                        bundle.putString("user_type", user_type);
                        bundle.putString("id", loginPojoResult.getUserData().getId());
                        launchIntent(OTPActivity.class, bundle, false);

                    } else {

                        TastyToast.makeText(getApplicationContext(), loginPojoResult.getMsg(), TastyToast.LENGTH_LONG, TastyToast.ERROR);

                    }
                }
                // Dismissed after every response, whether or not a body was parsed.
                dialog.CancelProgressDialog();

            }

            @Override
            public void onFailure(Call<LoginPojoResult> call, Throwable t) {
                System.out.println("------------Failure----------------");
                Log.d(TAG, "Error " + t.getMessage());
                TastyToast.makeText(getApplicationContext(), "Please try again !", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                call.cancel();
                dialog.CancelProgressDialog();

            }
        });


    }


}
