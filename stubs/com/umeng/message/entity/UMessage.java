// Stand-in for UMessage of the served Umeng push SDK (com.umeng.umsdk:push 6.0.1), whose class file a JVM refuses to
// load (no stack map frames, VerifyError): a push message read from its JSON, the notification's title, text, ticker
// and custom text under "body" and the sender's key-value pairs under "extra".
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String display_type;
    public String ticker;
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id", null);
        display_type = json.optString("display_type", null);
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker", null);
        title = body.optString("title", null);
        text = body.optString("text", null);
        custom = body.optString("custom", null);
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
