// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; every query reports that the IM service is not available.
package com.tencent;

import java.util.List;

public class TIMFriendshipManager {
    static final int ERR_NO_SERVICE = 6013;
    static final String NO_SERVICE = "IM service not available";
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void getFutureFriends(TIMValueCallBack<List<TIMFriendFutureItem>> cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void modifySelfProfile(java.util.HashMap<String, Object> profile, TIMCallBack cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void createFriendGroup(List<String> groupNames, List<String> users, TIMValueCallBack<List<TIMFriendResult>> cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void deleteFriendGroup(List<String> groupNames, TIMCallBack cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void getBlackList(TIMValueCallBack<List<String>> cb) {
        cb.onError(ERR_NO_SERVICE, NO_SERVICE);
    }
}
