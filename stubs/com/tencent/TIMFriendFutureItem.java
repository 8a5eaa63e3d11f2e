// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a pending friend request or recommendation.
package com.tencent;

public class TIMFriendFutureItem {
    private String identifier = "";
    private String addWording = "";
    private TIMFutureFriendType type = TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE;
    private final TIMUserProfile profile = new TIMUserProfile();

    public String getIdentifier() {
        return identifier;
    }

    public String getAddWording() {
        return addWording;
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }
}
