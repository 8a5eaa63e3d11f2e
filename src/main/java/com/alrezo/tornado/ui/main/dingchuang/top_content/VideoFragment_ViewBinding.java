/*
 * Binds VideoFragment's mVideoPlayer to the R.id.video_player view in the inflated layout, failing
 * at once if that view is missing or not a LandLayoutVideo, and clears the field again on unbind.
 */
package com.alrezo.tornado.ui.main.dingchuang.top_content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.video.LandLayoutVideo;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", LandLayoutVideo.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
    }
}
