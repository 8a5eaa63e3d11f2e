// Stand-in for MobPush of the MobTech push SDK (com.mob.pushsdk, not served): a plain stand-in without a push
// backend; reads the extras of a notification that opened the app.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class MobPushUtils {
    /** The extras of the notification message in the intent as a one-element array, or null when there is none. */
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        if (intent == null) return null;
        Object message = intent.getSerializableExtra("msg");
        if (!(message instanceof MobPushNotifyMessage)) return null;
        JSONObject extras = new JSONObject();
        try {
            for (Map.Entry<String, String> e : ((MobPushNotifyMessage) message).getExtrasMap().entrySet()) {
                extras.put(e.getKey(), e.getValue());
            }
        } catch (org.json.JSONException ignored) {
            return null;
        }
        return new JSONArray().put(extras);
    }
}
