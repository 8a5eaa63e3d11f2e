// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; the kind of a message element.
package com.tencent;

public enum TIMElemType {
    Invalid,
    Text,
    Face,
    Image,
    Sound,
    Custom,
    File,
    Video,
    GroupTips,
    GroupSystem
}
