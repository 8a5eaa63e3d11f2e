// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; the kind of a conversation.
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
