/*
 * Message content that carries only a friend-notice type, encoded as the UTF-8 JSON object
 * {"type": n}. It is saved to the conversation (IS_SAVE), and its digest in the conversation list
 * is a fixed label.
 */
package com.lornera.jim.chat.message;

import android.util.Log;

import com.raldazo.im.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice that a friend was added (type {@link FriendApplyType#ADD}) or a friend request was
 * accepted (type {@link FriendApplyType#CONFIRM}), stored under the content type "jgd:friendntf".
 */
public class FriendNotifyMessage extends MessageContent {
    public static final String ACTION = "jgd:friendntf";

    private static final String TYPE = "type";

    /**
     * Stays NONE until decode reads a type; encode writes whatever value it holds.
     */
    private int mType = FriendApplyType.NONE;

    public FriendNotifyMessage() {
        mContentType = ACTION;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put(TYPE, mType);
        } catch (JSONException e) {
            Log.e("FriendNotifyMessage", "encode JSONException " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void decode(byte[] bytes) {
        // A null payload leaves the current type unchanged.
        if (bytes == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // A missing "type" gives NONE. Bytes that are not JSON are only logged and leave the
            // old type in place.
            mType = json.optInt(TYPE, FriendApplyType.NONE);
        } catch (JSONException e) {
            Log.e("FriendNotifyMessage", "decode JSONException " + e.getMessage());
        }
    }

    @Override
    public int getFlags() {
        return MessageFlag.IS_SAVE.getValue();
    }

    @Override
    public String conversationDigest() {
        return "[好友通知]";
    }

    public int getType() {
        return mType;
    }
}
