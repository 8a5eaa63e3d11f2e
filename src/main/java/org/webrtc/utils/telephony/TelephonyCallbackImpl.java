/*
 * Reports phone call state changes to a CallStateCallback through TelephonyCallback, which the
 * platform offers from API level 31. start stores the context and callback, then registers this
 * object. The system then calls onCallStateChanged, which maps each state to one callback method.
 */
package org.webrtc.utils.telephony;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.webrtc.utils.PermissionUtils;
import org.webrtc.utils.callstate.CallStateCallback;
import org.webrtc.utils.callstate.CallStateMonitor;

public class TelephonyCallbackImpl extends TelephonyCallback implements
        CallStateMonitor,
        TelephonyCallback.CallStateListener
{
    private Context context = null;
    private CallStateCallback listener = null;

    private void dispatchCallState(int state) {
        // Copied to a local so that a stop clearing the field between the null check and the call
        // cannot cause a null dereference.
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

    private void updateRegistration(boolean reg) {
        Context context = this.context;
        if (context == null) {
            return;
        }

        // Without READ_PHONE_STATE, registration is skipped with only a log line, so start returns
        // normally but no call-state events arrive.
        if (!PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            Log.e("TelephonyCallbackImpl", "lack of READ_PHONE_STATE permission");
            return;
        }

        TelephonyManager manager =
                (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }

        if (reg) {
            // Using the main executor delivers call-state callbacks on the main thread.
            manager.registerTelephonyCallback(this.context.getMainExecutor(), this);
        } else {
            manager.unregisterTelephonyCallback(this);
        }
    }

    @Override
    public void start(Context context, CallStateCallback callback) {
        this.context = context;
        this.listener = callback;
        updateRegistration(true);
    }

    @Override
    public void stop() {
        // Has to run before the fields are cleared, because updateRegistration returns early when
        // context is null and would leave this callback registered.
        updateRegistration(false);
        this.context = null;
        this.listener = null;
    }

    @Override
    public void onCallStateChanged(int state) {
        dispatchCallState(state);
    }
}
