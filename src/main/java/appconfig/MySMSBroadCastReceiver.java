/*
 * Turns an incoming SMS broadcast into an in-app broadcast. Each PDU in the intent extras is
 * parsed and its body appended to one string. That string is sent with action "otp" under the
 * extra "message" through LocalBroadcastManager.
 */
package appconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

public class MySMSBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle data  = intent.getExtras();

        SmsMessage[] smsMessage ;

        String message = "";

        if (data != null){

            Object[] pdus = (Object[]) data.get("pdus");

            smsMessage = new SmsMessage[pdus.length];

            for(int i=0; i<smsMessage.length; i++) {
                smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                // Each part is framed separately, so two parts A and B give "\r\nMessage:
                // A\r\n\r\nMessage: B\r\n".
                message += "\r\nMessage: ";

                message += smsMessage[i].getMessageBody().toString();

                message += "\r\n";

                smsMessage[i].getOriginatingAddress();

            }

            Intent broadcastIntent = new Intent("otp");

            broadcastIntent.putExtra("message", message);

            // A local broadcast reaches only receivers registered through LocalBroadcastManager in
            // this app process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
    }
}
