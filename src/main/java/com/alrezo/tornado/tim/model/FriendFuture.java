/*
 * Wraps a pending friendship item and resolves what to show for it, drawing on FriendshipInfo's
 * stored profile for the same identifier before falling back to the item's own profile.
 */
package com.alrezo.tornado.tim.model;

import android.text.TextUtils;

import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFutureFriendType;

public class FriendFuture {

    TIMFriendFutureItem futureItem;
    private TIMFutureFriendType type;

    /**
     * The type is copied from the item once here, and setType later changes only this copy.
     */
    public FriendFuture(TIMFriendFutureItem item) {
        this.futureItem = item;
        this.type = item.getType();
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public void setType(TIMFutureFriendType type) {
        this.type = type;
    }

    /**
     * Prefers the stored profile when one exists, taking remark, then name, then identify.
     * Otherwise it takes the item's remark, then nickname, then identifier. For example, a stored
     * profile with an empty remark and the name "Li" yields "Li".
     */
    public String getName() {
        if (FriendshipInfo.getInstance().getProfile(getIdentify()) != null) {
            if (!TextUtils.isEmpty(FriendshipInfo.getInstance().getProfile(getIdentify()).getRemark())) {
                return FriendshipInfo.getInstance().getProfile(getIdentify()).getRemark();
            } else if (!TextUtils.isEmpty(FriendshipInfo.getInstance().getProfile(getIdentify()).getName())) {
                return FriendshipInfo.getInstance().getProfile(getIdentify()).getName();
            } else {
                return FriendshipInfo.getInstance().getProfile(getIdentify()).getIdentify();
            }
        } else {
            if (!TextUtils.isEmpty(futureItem.getProfile().getRemark())) {
                return futureItem.getProfile().getRemark();
            }
            if (!TextUtils.isEmpty(futureItem.getProfile().getNickName())) {
                return futureItem.getProfile().getNickName();
            }
            return futureItem.getIdentifier();
        }
    }

    public String getMessage() {
        return futureItem.getAddWording();
    }

    public TIMFriendFutureItem getFutureItem() {
        return futureItem;
    }

    public String getIdentify() {
        return futureItem.getIdentifier();
    }

    /**
     * Only a stored profile supplies an avatar; without one the result is an empty string, and the
     * item's own profile is not consulted.
     */
    public String getFaceUrl() {
        if (FriendshipInfo.getInstance().getProfile(getIdentify()) != null) {
            return FriendshipInfo.getInstance().getProfile(getIdentify()).getAvatarUrl();
        } else {
            return "";
        }
    }
}
