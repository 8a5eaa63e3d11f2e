// Stand-in for MobPush of the MobTech push SDK (com.mob.pushsdk, not served): a plain stand-in without a push
// backend. A message reaches the app as the SDK hands one on: a broadcast to this receiver (declared in the app's
// manifest, as the SDK's own receiver would be) with the action CUSTOM_MESSAGE or NOTIFY_MESSAGE and the extras
// "content", "title", "id" and "extras" (a JSON object of strings); each MobPushReceiver added with
// MobPush.addPushReceiver gets it, as a custom or a notification message.
package com.mob.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class MobPushMessageReceiver extends BroadcastReceiver {
    public static final String CUSTOM_MESSAGE = "com.mob.pushsdk.CUSTOM_MESSAGE";
    public static final String NOTIFY_MESSAGE = "com.mob.pushsdk.NOTIFY_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        HashMap<String, String> extras = new HashMap<>();
        String json = intent.getStringExtra("extras");
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extras.put(key, object.getString(key));
                }
            } catch (JSONException e) {
                return; // not a message the SDK would hand on
            }
        }
        String content = intent.getStringExtra("content");
        if (CUSTOM_MESSAGE.equals(intent.getAction())) {
            MobPushCustomMessage message = new MobPushCustomMessage(content, extras);
            for (MobPushReceiver receiver : MobPush.receivers()) receiver.onCustomMessageReceive(context, message);
        } else if (NOTIFY_MESSAGE.equals(intent.getAction())) {
            MobPushNotifyMessage message = new MobPushNotifyMessage(intent.getStringExtra("title"), content, intent.getStringExtra("id"), extras);
            for (MobPushReceiver receiver : MobPush.receivers()) receiver.onNotifyMessageReceive(context, message);
        }
    }
}
