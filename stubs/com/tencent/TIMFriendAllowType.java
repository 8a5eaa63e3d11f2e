// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; how a user accepts friend requests.
package com.tencent;

public enum TIMFriendAllowType {
    TIM_FRIEND_INVALID,
    TIM_FRIEND_ALLOW_ANY,
    TIM_FRIEND_DENY_ANY,
    TIM_FRIEND_NEED_CONFIRM
}
