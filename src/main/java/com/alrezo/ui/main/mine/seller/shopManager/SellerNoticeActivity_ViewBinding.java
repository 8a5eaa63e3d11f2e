/*
 * Binds SellerNoticeActivity's three views and routes taps on the title back button to its back
 * method; unbind undoes both and may run only once.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SellerNoticeActivity_ViewBinding implements Unbinder {
  private SellerNoticeActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleBackView;

  /**
   * Uses the activity's decor view as the root, which contains the layout only after
   * setContentView has run.
   */
  @UiThread
  public SellerNoticeActivity_ViewBinding(SellerNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerNoticeActivity_ViewBinding(final SellerNoticeActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.titleRight = null;
    target.txtContent = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
