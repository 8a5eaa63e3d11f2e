// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; the result of a friend operation.
package com.tencent;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_SUCC,
    TIM_FRIEND_STATUS_UNKNOWN,
    TIM_ADD_FRIEND_STATUS_PENDING,
    TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD,
    TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST,
    TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST
}
