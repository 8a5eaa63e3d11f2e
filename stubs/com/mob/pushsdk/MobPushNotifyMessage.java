// Stand-in for MobPush of the MobTech push SDK (com.mob.pushsdk, not served): a plain stand-in without a push
// backend; a notification message.
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushNotifyMessage implements Serializable {
    private String title;
    private String content;
    private String mobNotifyId;
    private HashMap<String, String> extrasMap = new HashMap<>();

    MobPushNotifyMessage(String title, String content, String mobNotifyId, HashMap<String, String> extrasMap) {
        this.title = title;
        this.content = content;
        this.mobNotifyId = mobNotifyId;
        this.extrasMap = extrasMap;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMobNotifyId() {
        return mobNotifyId;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
