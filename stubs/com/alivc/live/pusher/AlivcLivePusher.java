// Stand-in for the Aliyun live push SDK (com.alivc.live, not served): a plain live-video stand-in without a camera
// or stream: it is never pushing, so the controls only record their settings.
package com.alivc.live.pusher;

import android.content.Context;

public class AlivcLivePusher {
    private AlivcLivePushConfig config;
    private boolean mute;
    private boolean mirror;
    private boolean denoise;
    private boolean paused;

    public void init(Context context, AlivcLivePushConfig config) {
        this.config = config;
    }

    public boolean isPushing() {
        return false;
    }

    public void switchCamera() {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setPushMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void startIntelligentDenoise() {
        denoise = true;
    }

    public void stopIntelligentDenoise() {
        denoise = false;
    }

    public void reconnectPushAsync(String url) {
        throw new IllegalStateException("live push SDK not available");
    }
}
