/*
 * Binds a PostVideoFragment's views by id using ButterKnife. Two clickable images, iview_video and
 * iview_Delete, forward debounced clicks to clickvideo and clickdelete1. The background image, the
 * duration text and a MaterialProgressBar are bound as plain fields. Both clicked views are held
 * privately so unbind can remove their listeners after nulling the five fields; a second unbind
 * throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ZhengfangxingImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PostVideoFragment_ViewBinding implements Unbinder {
  private PostVideoFragment target;

  private View videoView;

  private View deleteView;

  public PostVideoFragment_ViewBinding(final PostVideoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iview_video, "field 'iviewVideo' and method 'clickvideo'");
    // The cast passes only if iview_video is declared in the layout as ZhengfangxingImageView or a
    // subclass.
    target.iviewVideo = Utils.castView(view, R.id.iview_video, "field 'iviewVideo'", ZhengfangxingImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickvideo();
      }
    });
    // The id is spelled iview_Delete with a capital D and must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.iview_Delete, "field 'iviewDelete' and method 'clickdelete1'");
    target.iviewDelete = Utils.castView(view, R.id.iview_Delete, "field 'iviewDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdelete1();
      }
    });
    target.iviewVideoback = Utils.findRequiredViewAsType(source, R.id.iview_videoback, "field 'iviewVideoback'", ImageView.class);
    target.mTextViewTotalDuration = Utils.findRequiredViewAsType(source, R.id.text_view_total_duration, "field 'mTextViewTotalDuration'", TextView.class);
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    PostVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewVideo = null;
    target.iviewDelete = null;
    target.iviewVideoback = null;
    target.mTextViewTotalDuration = null;
    target.mProcessBar = null;

    // Listeners are removed through the stored views, not the target fields, which are already
    // null at this point.
    videoView.setOnClickListener(null);
    videoView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
