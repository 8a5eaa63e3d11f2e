package com.alrezo.tornado.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The player view of the window's camera pages (VideoFragment): a GSY player laid out for landscape,
 * bound as video_player of simple_player_view_player.
 */
public class LandLayoutVideo extends GSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
