// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; how a friend is deleted (one side or both).
package com.tencent;

public class TIMDelFriendType {
    public static final int TIM_FRIEND_DEL_SINGLE = 1;
    public static final int TIM_FRIEND_DEL_BOTH = 2;
}
