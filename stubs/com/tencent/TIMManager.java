// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; nobody is logged in.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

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
