/*
 * Finds the promotion list screen's title bar parts, list and root layout in the given view and
 * stores them in the activity. It wires no clicks. The one-argument constructor reads from the
 * window's decor view, so the content must be set first. unbind nulls all five fields and throws
 * if called again.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity_ViewBinding(PromotionListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is absent or the view has a different
    // class. The layout must therefore contain all five ids with these exact types.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.mActivityPromotionList = Utils.findRequiredViewAsType(source, R.id.activity_promotion_list, "field 'mActivityPromotionList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionListActivity target = this.target;
    // The target field is cleared before the views, so a second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleRight = null;
    target.mTitleCenter = null;
    target.mList = null;
    target.mActivityPromotionList = null;
  }
}
