// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; the result of a friend operation for one user.
package com.tencent;

public class TIMFriendResult {
    private String identifier = "";
    private TIMFriendStatus status = TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN;

    public String getIdentifer() {
        return identifier;
    }

    public TIMFriendStatus getStatus() {
        return status;
    }
}
