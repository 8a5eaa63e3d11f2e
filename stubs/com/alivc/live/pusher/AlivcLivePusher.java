// Stand-in for the Aliyun live push SDK (com.alivc.live, not served): a plain live-video stand-in without a camera
// or stream: it is never pushing, so the controls only record their settings.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private AlivcLivePushConfig config;
    private boolean mute;
    private boolean mirror;
    private boolean denoise;
    private boolean paused;
    private SurfaceView previewView;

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

    /** Remembers the surface the preview would draw on; the stand-in has no camera to show. */
    public void startPreview(SurfaceView surfaceView) {
        previewView = surfaceView;
    }

    public void stopPreview() {
        previewView = null;
    }

    /**
     * Always throws here, so isPushing stays false; the SDK would stream to the URL.
     */
    public void startPush(String url) {
        throw new IllegalStateException("live push SDK not available");
    }

    public void stopPush() {
        paused = false;
    }

    public void destroy() {
        previewView = null;
        config = null;
    }
}
