// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; one part of a message.
package com.tencent;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
