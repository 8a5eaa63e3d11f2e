/*
 * Binds the views of a GoodsUnExist window to its fields and sends taps on the back button to its
 * onViewClicked method. The constructor looks up each required view under the source root and
 * stores it on the target. unbind reverses this exactly once: it clears every field and the click
 * listener, and a second call throws.
 */
package com.alrezo.ui.main.mine.buyer.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsUnExist_ViewBinding implements Unbinder {
  /**
   * The window whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private GoodsUnExist target;

  /**
   * Holds the back view so unbind can remove the listener attached to it.
   */
  private View titleBackView;

  @UiThread
  public GoodsUnExist_ViewBinding(GoodsUnExist target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsUnExist_ViewBinding(final GoodsUnExist target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it calls doClick, so one burst
    // of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.textDeletedMessage = Utils.findRequiredViewAsType(source, R.id.textDeletedMessage, "field 'textDeletedMessage'", TextView.class);
    target.llayoutGoodsDel = Utils.findRequiredViewAsType(source, R.id.llayoutGoodsDel, "field 'llayoutGoodsDel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsUnExist target = this.target;
    // Fails fast on a second unbind, because the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.textDeletedMessage = null;
    target.llayoutGoodsDel = null;

    // Detaches the listener so the back view no longer references the anonymous listener that
    // holds the target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
