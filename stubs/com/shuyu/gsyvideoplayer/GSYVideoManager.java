// Stand-in for GSYVideoManager of GSYVideoPlayer (com.shuyu.gsyvideoplayer, refused by the registry): the shared
// manager that pauses, resumes and releases the player that last started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoPlayer current;

    public static void setCurrent(GSYVideoPlayer player) {
        current = player;
    }

    public static void clearCurrent(GSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }
}
