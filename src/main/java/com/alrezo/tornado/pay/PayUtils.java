package com.alrezo.tornado.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Starts an Alipay payment for an order string signed by the server. The SDK call blocks, so it
 * runs on its own thread; its result map comes back to the caller's handler as a message with
 * what == 1 and the map in obj (read it with {@link PayResult}).
 */
public class PayUtils {

    public static final int SDK_PAY_FLAG = 1;

    /**
     * The payment password as a JSON string (quoted and escaped), the form in which the NJF pay
     * endpoints take it.
     */
    public static String gsonStrPwd(String pwd) {
        // For example, 1234 becomes "1234" with the quotes. A null password becomes the text null.
        return new Gson().toJson(pwd);
    }

    public static void pay(final String orderInfo, final Activity activity, final Handler handler) {
        new Thread(() -> {
            // payV2 blocks until the payment ends; true lets the SDK show its loading view. The
            // activity is held until then.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // The message goes to the handler's looper, so the result is read on the handler's
            // thread, not on this one.
            Message msg = Message.obtain(handler, SDK_PAY_FLAG, result);
            msg.sendToTarget();
        }).start();
    }
}
