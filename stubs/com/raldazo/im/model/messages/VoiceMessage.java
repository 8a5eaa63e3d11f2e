// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; a voice message: the local file before upload, the url
// after.
package com.raldazo.im.model.messages;

import com.raldazo.im.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class VoiceMessage extends MessageContent {

    private String mLocalPath;
    private String mUrl;
    private int mDuration;

    public VoiceMessage() {
        mContentType = "jg:voice";
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", mUrl);
            json.put("duration", mDuration);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mUrl = json.optString("url", null);
            mDuration = json.optInt("duration");
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String conversationDigest() {
        return "[语音]";
    }
}
