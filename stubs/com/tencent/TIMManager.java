// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; nobody is logged in.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The local conversations; none without an IM backend. */
    public List<TIMConversation> getConversionList() {
        return new ArrayList<>();
    }

    /** Logging in needs the IM backend, so it fails. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }

    private final Map<String, TIMConversation> conversations = new HashMap<>();

    /** The conversation with a peer, kept here so that its locally kept messages stay with it. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void logout(TIMCallBack cb) {
        if (cb != null) cb.onSuccess();
    }

    public String getLoginUser() {
        return "";
    }

    private TIMUserStatusListener userStatusListener;

    /** Keeps the one listener for session status; without an IM backend no status change reaches it. */
    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }
}
