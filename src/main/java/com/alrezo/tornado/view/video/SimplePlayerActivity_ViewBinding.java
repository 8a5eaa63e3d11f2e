/*
 * Uses ButterKnife to bind the video player and root layout of SimplePlayerActivity by id,
 * searching either the window's decor view or a given root view. The quoted field names are used
 * in the error raised when a view is missing or has the wrong type. unbind clears both fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.alrezo.tornado.view.video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alrezo.tornado.R;

public class SimplePlayerActivity_ViewBinding implements Unbinder {
  private SimplePlayerActivity target;

  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target) {
    // Using the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    target.mActivityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'mActivityPlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SimplePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind fails instead of
    // clearing them twice.
    this.target = null;

    target.mVideoPlayer = null;
    target.mActivityPlay = null;
  }
}
