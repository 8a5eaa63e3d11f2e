/*
 * Binds the auction fragment's two text tabs, its view pager and its tab container from the
 * fragment's root view. Taps on the two tabs go to the fragment's matching click methods. No
 * one-argument constructor exists, so the caller must pass the inflated view that holds these ids.
 * unbind drops every view reference and both listeners, and it may run only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuctionMsgFragment_ViewBinding implements Unbinder {
  private AuctionMsgFragment target;

  /**
   * The two tappable views are kept here as well as in the fragment so that unbind can detach
   * their listeners after nulling the fragment's fields.
   */
  private View viewHistoryPrice;

  private View viewPaiquan;

  public AuctionMsgFragment_ViewBinding(final AuctionMsgFragment target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused: each clickable view is found once, cast into its field,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.txt_history_price, "field 'txtHistoryPrice' and method 'clickHistoryPrice'");
    target.txtHistoryPrice = Utils.castView(view, R.id.txt_history_price, "field 'txtHistoryPrice'", TextView.class);
    viewHistoryPrice = view;
    // Each anonymous listener holds the final target, so the fragment stays reachable from these
    // views until unbind clears them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHistoryPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_paiquan, "field 'txtPaiquan' and method 'clickPaiquan'");
    target.txtPaiquan = Utils.castView(view, R.id.txt_paiquan, "field 'txtPaiquan'", TextView.class);
    viewPaiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaiquan();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mLinearLayoutTabLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_tab_layout, "field 'mLinearLayoutTabLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuctionMsgFragment target = this.target;
    // A null target means bindings were already released, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHistoryPrice = null;
    target.txtPaiquan = null;
    target.viewpager = null;
    target.mLinearLayoutTabLayout = null;

    // These listeners are removed through the saved copies because the fragment's own fields are
    // already null at this point.
    viewHistoryPrice.setOnClickListener(null);
    viewHistoryPrice = null;
    viewPaiquan.setOnClickListener(null);
    viewPaiquan = null;
  }
}
