// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// the observable that tells observers about friend-list changes.
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class FriendshipEvent extends Observable {
    public enum NotifyType { FRIEND_GROUP_CHANGE }

    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }

    public void OnFriendGroupChange() {
        setChanged();
        notifyObservers(NotifyType.FRIEND_GROUP_CHANGE);
    }
}
