/*
 * Binds the video player view of GoodsVideoMergeFragment: the constructor finds R.id.video_player
 * as a LandLayoutVideo and stores it in the fragment. unbind clears that field and forgets the
 * target, so the fragment must not touch mVideoPlayer afterwards.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.video.LandLayoutVideo;

public class GoodsVideoMergeFragment_ViewBinding implements Unbinder {
    private GoodsVideoMergeFragment target;

    @UiThread
    public GoodsVideoMergeFragment_ViewBinding(GoodsVideoMergeFragment target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", LandLayoutVideo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsVideoMergeFragment target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
    }
}
