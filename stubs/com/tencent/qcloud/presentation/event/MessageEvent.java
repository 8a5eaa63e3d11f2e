// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// the observable that tells observers about new messages (none arrive from a backend here; the app's own sends
// are told).
package com.tencent.qcloud.presentation.event;

import com.tencent.TIMMessage;

import java.util.Observable;

public class MessageEvent extends Observable {
    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    /** Tells the observers of a new message (null: the conversations changed). */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
