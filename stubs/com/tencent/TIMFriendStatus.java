// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; result codes of friend operations.
package com.tencent;

public class TIMFriendStatus {
    public static final int TIM_FRIEND_STATUS_SUCC = 0;
}
