/*
 * Deprecated broadcast receiver that opens IPConfigActivity when it gets the secret-code action
 * with exactly the data URI held in mSecretCodeUri. Any other action or URI is ignored.
 */
package com.alrezo.ui.main.unkonow;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alrezo.utils.LLog;

@Deprecated
public class IPConfigReceiver extends BroadcastReceiver {
    private static final String TAG = IPConfigReceiver.class.getSimpleName();

    public static String SECRET_CODE_ACTION = "android.provider.Telephony.SECRET_CODE";
    private final Uri mSecretCodeUri = Uri.parse("android_secret_code://6666");


    @Override
    public void onReceive(Context context, Intent intent) {

        // A broadcast with no action is logged and dropped, which also keeps the equals call below
        // from running on null.
        if (intent.getAction() == null) {
            LLog.d(TAG, "action null");
            return;
        }

//       判断是否需要跳转 ip配置页面
        if (intent.getAction().equals(SECRET_CODE_ACTION)) {
            Uri uri = intent.getData();
            if (uri != null && uri.equals(mSecretCodeUri)) {
                Intent newIntent = IPConfigActivity.newIntent(context);
                // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK,
                // because there is no existing activity task to join.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // If no activity can be found, the exception is printed and the broadcast ends
                    // without opening anything.
                    context.startActivity(newIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
