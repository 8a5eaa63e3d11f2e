/*
 * Opens the IP config screen when the system delivers the secret-code broadcast with exactly the
 * expected data URI; every other broadcast is ignored.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alrezo.tornado.utils.LLog;

@Deprecated
public class IPConfigReceiver extends BroadcastReceiver {
    private static final String TAG = IPConfigReceiver.class.getSimpleName();
    private final Uri mSecretCodeUri = Uri.parse("android_secret_code://6666");
    public static String SECRET_CODE_ACTION = "android.provider.Telephony.SECRET_CODE";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction() == null) {
            LLog.d(TAG, "action null");
            return;
        }
        if (intent.getAction().equals(SECRET_CODE_ACTION)) {
            Uri uri = intent.getData();
            // Uri.equals compares the full string form, so any other code or scheme is ignored.
            if (uri != null && uri.equals(mSecretCodeUri)) {
                Intent ipConfigIntent = IPConfigActivity.newIntent(context);
                // A receiver's context is not an Activity, so starting an activity from it needs
                // the new-task flag.
                ipConfigIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(ipConfigIntent);
                } catch (ActivityNotFoundException e) {
                    // A missing activity is logged and swallowed so the receiver returns normally.
                    e.printStackTrace();
                }
            }
        }
    }
}
