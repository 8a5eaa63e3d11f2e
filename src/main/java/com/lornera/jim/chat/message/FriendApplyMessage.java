/*
 * Carries a friend-apply request between a sponsor id and a recipient id, tagged with the ACTION
 * content type. encode writes both ids as a small UTF-8 JSON object, and decode reads them back
 * under the same two key constants, so both sides must keep those keys matched. JSON errors in
 * either direction are logged, not thrown.
 */
package com.lornera.jim.chat.message;

import android.util.Log;

import com.raldazo.im.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendApplyMessage extends MessageContent {
    public static final String ACTION = "jgd:friendapply";

    private static final String SPONSOR_ID = "sponsor_id";
    private static final String RECIPIENT_ID = "recipient_id";

    /**
     * Both ids start as empty strings, so an unset id encodes as "" and a key missing from decoded
     * JSON keeps its current value.
     */
    private String mSponsorId = "";
    private String mRecipientId = "";

    public FriendApplyMessage() {
        // Every instance carries the ACTION type tag, including an empty one built before decode
        // fills it.
        mContentType = ACTION;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put(SPONSOR_ID, mSponsorId);
            json.put(RECIPIENT_ID, mRecipientId);
        } catch (JSONException e) {
            Log.e("FriendApplyMessage", "encode JSONException " + e.getMessage());
        }
        // If a put fails, the JSON built so far is still returned, so encode always yields a byte
        // array.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void decode(byte[] bytes) {
        if (bytes == null) {
            Log.e("FriendApplyMessage", "decode data is null");
            return;
        }
        String jsonString = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(jsonString);

            // The has() checks keep the current value when a key is absent, instead of overwriting
            // it with the empty default that optString returns.
            if (json.has(SPONSOR_ID)) {
                mSponsorId = json.optString(SPONSOR_ID);
            }
            if (json.has(RECIPIENT_ID)) {
                mRecipientId = json.optString(RECIPIENT_ID);
            }
        } catch (JSONException e) {
            Log.e("FriendApplyMessage", "decode JSONException " + e.getMessage());
        }
    }

    @Override
    public int getFlags() {
        return MessageFlag.IS_SAVE.getValue();
    }

    @Override
    public String conversationDigest() {
        return "[好友申请]";
    }

    public String getSponsorId() {
        return mSponsorId;
    }

    public void setSponsorId(String mSponsorId) {
        this.mSponsorId = mSponsorId;
    }

    public String getRecipientId() {
        return mRecipientId;
    }

    public void setRecipientId(String mRecipientId) {
        this.mRecipientId = mRecipientId;
    }
}
