// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// what a screen is told about friend operations.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMFriendStatus;

public interface FriendshipManageView {
    default void onAddFriend(TIMFriendStatus status) {
    }

    default void onDelFriend(TIMFriendStatus status) {
    }

    default void onChangeGroup(TIMFriendStatus status, String groupName) {
    }

    default void onError(int code, String desc) {
    }
}
