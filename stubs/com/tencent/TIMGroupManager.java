// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; every query reports that the IM service is not available.
package com.tencent;

import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }

    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }
}
