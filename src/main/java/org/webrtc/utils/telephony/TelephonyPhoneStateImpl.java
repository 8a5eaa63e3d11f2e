/*
 * Reports phone call state changes to a CallStateCallback through the older PhoneStateListener
 * API. The listener is created only below API level 31 (S). On newer versions the field is null,
 * so start and stop just set and clear the fields without registering anything. Each reported
 * state is mapped to one of three callback methods.
 */
package org.webrtc.utils.telephony;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.webrtc.utils.PermissionUtils;
import org.webrtc.utils.callstate.CallStateCallback;
import org.webrtc.utils.callstate.CallStateMonitor;

public class TelephonyPhoneStateImpl implements CallStateMonitor {
    private Context context = null;
    private CallStateCallback listener = null;
    /**
     * The version check runs once per instance, at construction, so it decides for the whole life
     * of the object whether it can listen at all.
     */
    private PhoneStateListener phoneStateListener =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
            new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    dispatchCallState(state);
                }
            } : null;

    private void dispatchCallState(int state) {
        // The local copy guards against stop clearing the field mid-dispatch. States other than
        // idle, ringing and offhook are ignored.
        CallStateCallback listener = this.listener;
        if (listener == null) {
            return;
        }

        if (state == TelephonyManager.CALL_STATE_IDLE) {
            listener.onCallIdle();
        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
            listener.onCallRinging();
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            listener.onCallOffhook();
        }
    }

    private void updateListening(boolean listen) {
        Context context = this.context;
        PhoneStateListener phoneStateListener = this.phoneStateListener;

        if (context == null || phoneStateListener == null) {
            return;
        }

        if (!PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            Log.e("TelephonyPhoneStateImpl", "lack of READ_PHONE_STATE permission");
            return;
        }

        TelephonyManager manager =
                (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }

        if (listen) {
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } else {
            // Passing LISTEN_NONE with the same listener object ends its call-state updates.
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    @Override
    public void start(Context context, CallStateCallback callback) {
        this.context = context;
        this.listener = callback;
        updateListening(true);
    }

    @Override
    public void stop() {
        // Runs before context is cleared, because updateListening needs the context to reach
        // TelephonyManager and would otherwise return without unregistering.
        updateListening(false);
        this.context = null;
        this.listener = null;
    }
}
