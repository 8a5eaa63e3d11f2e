// Stand-in for TXLivePushConfig of the served LiteAV SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), whose class
// files a JVM refuses to load (no stack map frames, VerifyError): the settings that the seller's live screens hand to
// the pusher stand-in TXLivePusher, kept as given.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    private boolean frontCamera = true;
    private int hardwareAcceleration;
    private int videoBitrate;
    private boolean autoAdjustBitrate;
    private Bitmap pauseImg;
    private int pauseFlag;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    /**
     * Both values are ignored here, unlike the SDK, which keeps them for the paused push.
     */
    public void setPauseImg(int time, int fps) {
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel) {
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int seconds) {
    }

    public void setCustomModeType(int type) {
    }

    public void enableNearestIP(boolean enable) {
    }
}
