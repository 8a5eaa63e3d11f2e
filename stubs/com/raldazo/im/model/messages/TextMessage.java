// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; a text message, encoded as JSON.
package com.raldazo.im.model.messages;

import com.raldazo.im.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class TextMessage extends MessageContent {

    private String mContent;

    public TextMessage(String content) {
        mContentType = "jg:text";
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", mContent);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void decode(byte[] data) {
        try {
            mContent = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String conversationDigest() {
        return mContent == null ? "" : mContent;
    }
}
