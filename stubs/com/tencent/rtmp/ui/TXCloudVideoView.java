// Stand-in for TXCloudVideoView of the served LiteAV SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1): the SDK's
// class files carry no stack map frames where a JVM needs them, so a JVM refuses to load them (VerifyError). This
// is the view that the live player draws into: a plain frame that shows no picture.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void disableLog(boolean disable) {
    }
}
