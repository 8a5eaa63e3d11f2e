// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// friend and black-list operations, which all report that the IM service is not available.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.TIMCallBack;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.List;

public class FriendshipManagerPresenter {
    private FriendshipManageView view;

    public FriendshipManagerPresenter(FriendshipManageView view) {
        this.view = view;
    }

    public void detachPresenter() {
        view = null;
    }

    public void addFriend(String identify, String remark, String group, String word) {
        if (view != null) view.onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
    }

    public void delFriend(String identify, TIMCallBack callBack) {
        callBack.onError(ChatPresenter.ERR_NO_SERVICE, ChatPresenter.NO_SERVICE);
    }

    public void delFriend(String identify, int delType, TIMCallBack callBack) {
        callBack.onError(ChatPresenter.ERR_NO_SERVICE, ChatPresenter.NO_SERVICE);
    }

    public void changeFriendGroup(String identify, String oldGroup, String newGroup) {
        if (view != null) view.onChangeGroup(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN, newGroup);
    }

    public static void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        callBack.onError(ChatPresenter.ERR_NO_SERVICE, ChatPresenter.NO_SERVICE);
    }

    public static void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        callBack.onError(ChatPresenter.ERR_NO_SERVICE, ChatPresenter.NO_SERVICE);
    }

    public static void acceptFriendRequest(String identify, TIMValueCallBack<TIMFriendResult> callBack) {
        callBack.onError(ChatPresenter.ERR_NO_SERVICE, ChatPresenter.NO_SERVICE);
    }

    public static void setRemarkName(String identify, String name, TIMCallBack callBack) {
        callBack.onError(ChatPresenter.ERR_NO_SERVICE, ChatPresenter.NO_SERVICE);
    }
}
