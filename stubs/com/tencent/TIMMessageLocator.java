// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a reference to a message.
package com.tencent;

public class TIMMessageLocator {
    private long msgUniqueId;

    public long getMsgUniqueId() {
        return msgUniqueId;
    }
}
