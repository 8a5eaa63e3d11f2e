// Stand-in for MobPush of the MobTech push SDK (com.mob.pushsdk, not served): a plain stand-in without a push
// backend; receives messages and the results of tag and alias operations.
package com.mob.pushsdk;

import android.content.Context;

public class MobPushReceiver {
    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
    }

    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
    }

    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
    }

    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
    }

    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
    }
}
