/*
 * Binds PostVideoFragment's four views and its two click handlers: the constructor finds each view
 * by id, casts it into the fragment field, and connects iview_video to clickvideo and iview_Delete
 * to clickdelete1 through DebouncingOnClickListener, which drops rapid repeat clicks. unbind,
 * which the fragment calls in onDestroyView, nulls the fields and removes both listeners.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingImageView;

public class PostVideoFragment_ViewBinding implements Unbinder {
  private PostVideoFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View iviewVideoView;

  private View iviewDeleteView;

  @UiThread
  public PostVideoFragment_ViewBinding(final PostVideoFragment target, View source) {
    this.target = target;

    View view;
    // The error message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.iview_video, "field 'iviewVideo' and method 'clickvideo'");
    target.iviewVideo = Utils.castView(view, R.id.iview_video, "field 'iviewVideo'", ZhengfangxingImageView.class);
    iviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickvideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_Delete, "field 'iviewDelete' and method 'clickdelete1'");
    target.iviewDelete = Utils.castView(view, R.id.iview_Delete, "field 'iviewDelete'", ImageView.class);
    iviewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdelete1();
      }
    });
    target.iviewVideoback = Utils.findRequiredViewAsType(source, R.id.iview_videoback, "field 'iviewVideoback'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostVideoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewVideo = null;
    target.iviewDelete = null;
    target.iviewVideoback = null;
    target.pbLoading = null;

    // Removing the listeners stops later clicks from reaching a fragment whose views were already
    // cleared.
    iviewVideoView.setOnClickListener(null);
    iviewVideoView = null;
    iviewDeleteView.setOnClickListener(null);
    iviewDeleteView = null;
  }
}
