package com.alrezo.tornado.vedio.testvedio;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that play an RTMP/FLV stream: keeps the play mode (2 live, 3 on demand),
 * whether the QR code entry may be used (not while a stream plays) and an event log of the player.
 */
public class RTMPBaseFragment extends Fragment {
    private static final String TAG = "RTMPBaseFragment";

    /**
     * 2: live stream, 3: on demand.
     */
    protected int mActivityType;

    protected boolean mQRCodeEnabled = true;

    /**
     * Only records the flag; it starts as true.
     */
    protected void enableQRCodeBtn(boolean enable) {
        mQRCodeEnabled = enable;
    }

    protected void appendEventLog(int event, String message) {
        // Events go only to logcat under this class's tag.
        Log.d(TAG, "event " + event + ": " + message);
    }
}
