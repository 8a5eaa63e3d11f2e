/*
 * Looks up the market promotion screen's views by resource id and stores them in the activity's
 * fields. It also sends taps on the back bar to the activity's back method. The one-argument
 * constructor searches the window's decor view, so the activity must set its layout before
 * building this. After that, unbind releases every stored view and the click listener, and it may
 * be called only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MarketPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private MarketPromotionActivity target;

  /**
   * A copy of the back bar kept here because unbind nulls the activity's field first and still
   * needs this view to detach the listener.
   */
  private View viewTitleBack;

  public MarketPromotionActivity_ViewBinding(MarketPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketPromotionActivity_ViewBinding(final MarketPromotionActivity target, View source) {
    this.target = target;

    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    View view;
    // Fetched as a plain View because the same instance is both cast into the field and given the
    // listener. A missing id throws IllegalStateException, and the message includes this
    // description.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'back'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The listener captures the final target, so the activity stays reachable from the view until
    // unbind removes it. Debouncing drops further taps until the main thread runs again, so a fast
    // double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    // The market_promotion id must be a RecyclerView; any other class makes the cast throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_promotion, "field 'mRecyclerView'", RecyclerView.class);
    target.mActivityMarketPromotion = Utils.findRequiredViewAsType(source, R.id.activity_market_promotion, "field 'mActivityMarketPromotion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketPromotionActivity target = this.target;
    // Reading the field into a local and then nulling it means a repeated call fails here instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImageViewBack = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.mRecyclerView = null;
    target.mActivityMarketPromotion = null;

    // Runs after the activity's fields are nulled, so it relies on the saved copy of the view.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
