package com.alrezo.tornado.flutter.flutterchannel;

import com.alrezo.tornado.ui.base.flutter.BaseFlutterFragmentActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Allows only one pending method call at a time, held until finished with an error or cleared.
 */
public abstract class BaseNativeChannelFragmentActivity extends BaseFlutterFragmentActivity {


    private static final String TAG = BaseNativeChannelFragmentActivity.class.getSimpleName();
    protected MethodCall methodCall;
    protected MethodChannel.Result pendingResult;

    /**
     * Answers the refused new call's result; the pending call stays and is answered when it ends.
     */
    protected void finishWithAlreadyActiveError(MethodChannel.Result result) {
        // The message text is fixed whatever the subclass does.
        result.error("already_active", "Image picker is already active", null);
    }

    /**
     * Needs a pending result; with none set, pendingResult is null and this throws.
     */
    protected void finishWithError(String errorCode, String errorMessage) {
        pendingResult.error(errorCode, errorMessage, null);
        clearMethodCallAndResult();
    }

    protected void clearMethodCallAndResult() {
        methodCall = null;
        pendingResult = null;
    }

    protected boolean setPendingMethodCallAndResult(
            MethodCall methodCall, MethodChannel.Result result) {
        // Refuses a second call while one is pending and keeps the first; the caller must answer
        // the new result itself, with finishWithAlreadyActiveError(result).
        if (this.pendingResult != null) {
            return false;
        }

        this.methodCall = methodCall;
        this.pendingResult = result;
        return true;
    }
}
