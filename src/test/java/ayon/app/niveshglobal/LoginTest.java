/*
 * Tests sign-in against the server object from App.server(). Password login and scanned-code login
 * both lead to OTPActivity. The code the server recorded, read with sentCode, opens home when
 * typed and fills the field when delivered in an SMS broadcast. The failure tests check the
 * server's message toast and field errors. They also check that server.requests does not grow when
 * the form is rejected before sending.
 */
package ayon.app.niveshglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.client.android.Intents;

import crmserver.CrmServer;

import database.M_Shared_Pref;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private CrmServer server;

    @Before
    public void startServer() {
        server = App.server();
    }

    @Test
    public void passwordLoginOpensTheCodeScreenForBothUserTypes() {
        OTPActivity otp = App.login(false, "rahul", "rahul@123");
        assertEquals("Employee", otp.getIntent().getStringExtra("user_type"));
        assertEquals("7", otp.getIntent().getStringExtra("id"));
        String kept = new M_Shared_Pref(otp).getPrefranceStringValue("pass");
        // Only two things are checked for the stored pass value: its length and that it does not
        // contain the typed password.
        assertTrue(kept, kept.length() == 64 && !kept.contains("rahul@123"));

        // A company login reaches the code screen with user type Customer.
        otp = App.login(true, "nivesh", "nivesh@123");
        assertEquals("Customer", otp.getIntent().getStringExtra("user_type"));
        assertEquals("211", otp.getIntent().getStringExtra("id"));
        // The server keeps the code it sent, six characters long.
        assertEquals(6, server.sentCode("Customer", "211").length());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyNameSendsNothing() {
        LoginActivity login = App.launch();
        App.type(login, R.id.username, "rahul");
        App.type(login, R.id.pass, "wrong");
        App.tap(login, R.id.buttonsignin);
        assertEquals("Invalid user name or password", App.nextToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // requests counts the calls the server has handled. It is unchanged after the empty-name
        // tap, so that check happens before any request.
        int requests = server.requests;
        App.type(login, R.id.username, "");
        App.tap(login, R.id.buttonsignin);
        App.idleUntil("the check", () -> true);
        assertEquals("Invalid UserName", ((EditText) login.findViewById(R.id.username)).getError().toString());
        assertEquals(requests, server.requests);
    }

    @Test
    public void scannedCodeLogsInAndCancelledScanShowsResultNotFound() {
        LoginActivity login = App.launch();
        App.tap(login, R.id.qr_textview);
        ShadowActivity.IntentForResult scan = shadowOf(login).getNextStartedActivityForResult();
        // Robolectric records a start-for-result in the plain started queue as well. Popping that
        // entry leaves the queue for the screen the scan result opens.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Result Not Found", ShadowToast.getTextOfLatestToast());

        App.tap(login, R.id.qr_textview);
        scan = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        // Intents.Scan.RESULT is the extra in which the scanner library returns its text.
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "NGE-7"));
        OTPActivity otp = App.next(login, OTPActivity.class);
        assertEquals("7", otp.getIntent().getStringExtra("id"));
        String kept = new M_Shared_Pref(otp).getPrefranceStringValue("pass");
        assertTrue(kept, kept.length() == 64 && !kept.contains("rahul@123"));
    }

    @Test
    public void sentCodeStoresTheProfileAndOpensHome() {
        OTPActivity otp = App.login(false, "rahul", "rahul@123");
        // The wrong code is whichever of 000000 and 111111 differs from the code sent, so it can
        // never match by chance.
        App.type(otp, R.id.otp_edittext, "000000".equals(server.sentCode("Employee", "7")) ? "111111" : "000000");
        App.tap(otp, R.id.submit);
        assertEquals("Invalid OTP", App.nextToast());

        App.type(otp, R.id.otp_edittext, server.sentCode("Employee", "7"));
        App.tap(otp, R.id.submit);
        TabAcivity home = App.next(otp, TabAcivity.class);
        assertTrue(home.findViewById(R.id.viewpager).isShown());
        M_Shared_Pref prefs = new M_Shared_Pref(home);
        assertEquals("Rahul Sharma", prefs.getPrefranceStringValue("name"));
        // The stored CID is the same id the company login received.
        assertEquals("211", prefs.getPrefranceStringValue("CID"));
        assertEquals("Employee", prefs.getPrefranceStringValue("user_type"));
        assertEquals("Nivesh Global Realty", prefs.getPrefranceStringValue("company"));
    }

    @Test
    public void receivedSmsFillsTheCodeField() {
        OTPActivity otp = App.login(false, "rahul", "rahul@123");
        String code = server.sentCode("Employee", "7");
        // The pdus extra holds an array of raw PDUs, here one built by pdu() with the code at the
        // start of the text.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(code + " is your Nivesh Global login code.")});
        // Sent to the whole application; the test then waits until the code field holds the code.
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        App.idleUntil("the code", () -> code.equals(((EditText) otp.findViewById(R.id.otp_edittext)).getText().toString()));
    }

    /** A GSM SMS-DELIVER PDU with 7-bit text from a numeric sender. */
    private static byte[] pdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The digit count must be even, because the loop below packs the digits two per byte.
        String digits = "9810099999";
        out.write(0x00);
        out.write(0x04);
        // The address length is written as the number of digits, not bytes.
        out.write(digits.length());
        out.write(0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            // The first digit of each pair goes in the low nibble: 9 and 8 become 0x89.
            out.write((digits.charAt(i) - '0') | ((digits.charAt(i + 1) - '0') << 4));
        }
        out.write(0x00);
        out.write(0x00);
        out.write(new byte[]{0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00}, 0, 7);
        // The length is the count of 7-bit characters, not of bytes.
        out.write(text.length());
        // Characters are packed 7 bits each into a bit buffer, lowest bits first, and each full
        // byte is flushed. Eight characters take 56 bits, which is 7 bytes.
        int bits = 0;
        int buffer = 0;
        for (char c : text.toCharArray()) {
            buffer |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(buffer & 0xff);
                buffer >>= 8;
                bits -= 8;
            }
        }
        // Leftover bits make one final, partly filled byte: a 10-character text has 70 bits,
        // giving 8 full bytes plus 6 bits.
        if (bits > 0) {
            out.write(buffer & 0xff);
        }
        return out.toByteArray();
    }
}
