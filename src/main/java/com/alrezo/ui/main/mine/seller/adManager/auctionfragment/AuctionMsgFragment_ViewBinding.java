/*
 * Connects AuctionMsgFragment's view fields to the inflated layout and routes taps on the two tabs
 * to clickHistoryPrice and clickPaiquan. The constructor looks up each required view, failing when
 * an id is absent or of the wrong type, and keeps the two clickable views so unbind can detach
 * their listeners. unbind clears target before anything else, so a second call throws.
 */
package com.alrezo.ui.main.mine.seller.adManager.auctionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuctionMsgFragment_ViewBinding implements Unbinder {
  private AuctionMsgFragment target;

  /**
   * The history-price tab view, kept only so unbind can remove its click listener.
   */
  private View view2131299103;

  /**
   * The paiquan tab view, kept for the same reason.
   */
  private View view2131299177;

  @UiThread
  public AuctionMsgFragment_ViewBinding(final AuctionMsgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_history_price, "field 'txtHistoryPrice' and method 'clickHistoryPrice'");
    target.txtHistoryPrice = Utils.castView(view, R.id.txt_history_price, "field 'txtHistoryPrice'", TextView.class);
    view2131299103 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHistoryPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_paiquan, "field 'txtPaiquan' and method 'clickPaiquan'");
    target.txtPaiquan = Utils.castView(view, R.id.txt_paiquan, "field 'txtPaiquan'", TextView.class);
    view2131299177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaiquan();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionMsgFragment target = this.target;
    // Guards against double unbinding; the target field is cleared just below, so the next call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHistoryPrice = null;
    target.txtPaiquan = null;
    target.viewpager = null;

    view2131299103.setOnClickListener(null);
    view2131299103 = null;
    view2131299177.setOnClickListener(null);
    view2131299177 = null;
  }
}
