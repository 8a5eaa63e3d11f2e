/*
 * Binds GoodsUnExist's title bar views and deletion-message views from its window. It also routes
 * clicks on the back area to target.onViewClicked through a debounced listener. unbind clears
 * every bound field and detaches that listener, which is why the clicked view is also kept in
 * titleBackView.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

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
  private GoodsUnExist target;

  /**
   * Kept so unbind can remove the click listener. The listener captures target, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View titleBackView;

  /**
   * Uses the decor view of the activity's window, so call it after the content view is set.
   */
  public GoodsUnExist_ViewBinding(GoodsUnExist target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsUnExist_ViewBinding(final GoodsUnExist target, View source) {
    this.target = target;

    View view;
    // Fetches the view untyped first, because it is used twice: once cast into titleBack and once
    // to receive the click listener. The description names both uses so a failure message points
    // at both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while it is disabled
    // after a click, so a quick double tap calls onViewClicked once.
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
  public void unbind() {
    GoodsUnExist target = this.target;
    // A second unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.textDeletedMessage = null;
    target.llayoutGoodsDel = null;

    // The listener is removed before the saved view is dropped. If this ran after titleBackView =
    // null, it would throw a NullPointerException.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
