// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// the observable that tells observers about new messages (none arrive here).
package com.tencent.qcloud.presentation.event;

import java.util.Observable;

public class MessageEvent extends Observable {
    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }
}
