/*
 * Binds PromotionListActivity's titleBack and titleRight fields to views in its layout, searching
 * the window's decor view by default, and clears them in unbind. The activity looks up the title
 * text and the list itself.
 */
package com.alrezo.ui.main.mine.seller.adManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  @UiThread
  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionListActivity_ViewBinding(PromotionListActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleRight = null;
  }
}
