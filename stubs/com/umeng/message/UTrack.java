// Stand-in for UTrack of the served Umeng push SDK (com.umeng.umsdk:push 6.0.1), the message statistics that the SDK
// sends to Umeng's servers: a plain stand-in that sends nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack instance;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) instance = new UTrack();
        return instance;
    }

    public void trackMsgClick(UMessage message) {
    }
}
