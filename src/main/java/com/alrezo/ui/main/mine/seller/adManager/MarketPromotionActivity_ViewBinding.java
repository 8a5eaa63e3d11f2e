/*
 * Connects MarketPromotionActivity's annotated fields to views in its layout and routes clicks on
 * the back button to its back method; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view. The two-argument constructor does the lookups, and each lookup
 * throws if the id is missing or the view has the wrong type.
 */
package com.alrezo.ui.main.mine.seller.adManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MarketPromotionActivity_ViewBinding implements Unbinder {
  private MarketPromotionActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View titleBackView;

  @UiThread
  public MarketPromotionActivity_ViewBinding(MarketPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketPromotionActivity_ViewBinding(MarketPromotionActivity target, View source) {
    this.target = target;

    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.marketPromotion = Utils.findRequiredViewAsType(source, R.id.market_promotion, "field 'marketPromotion'", ListView.class);
    target.activityMarketPromotion = Utils.findRequiredViewAsType(source, R.id.activity_market_promotion, "field 'activityMarketPromotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPromotionActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.titleBack = null;
    target.titleCenter = null;
    target.marketPromotion = null;
    target.activityMarketPromotion = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
