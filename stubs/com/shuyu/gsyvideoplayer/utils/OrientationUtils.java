// Stand-in for OrientationUtils of GSYVideoPlayer (com.shuyu.gsyvideoplayer, refused by the registry): turns the
// player's activity to landscape and back while it is enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private boolean enable = true;
    private boolean landscape;

    /**
     * Ignores the player and watches no rotation sensor, unlike the library's OrientationUtils.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void backToProtVideo() {
        if (activity != null && landscape && enable) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        activity = null;
    }
}
