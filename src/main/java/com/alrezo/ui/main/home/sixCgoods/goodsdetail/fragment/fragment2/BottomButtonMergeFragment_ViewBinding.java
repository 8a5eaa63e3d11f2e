/*
 * Connects BottomButtonMergeFragment's bottom bar to a root view: fills ten view fields and routes
 * clicks on five of them to the single click(View) method. Views that serve as both a field and a
 * click target are looked up once, cast, then given a listener. Each clicked view is also kept in
 * its own field here so unbind can detach its listener after clearing the fragment's fields. A
 * missing id or wrong view class throws during construction.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.tornado.R;

public class BottomButtonMergeFragment_ViewBinding implements Unbinder {
  private BottomButtonMergeFragment target;

  /**
   * Holds the view bound to txt_sale_pre; with the four fields below it lists every view given a
   * listener, and unbind dereferences each one.
   */
  private View view2131299243;

  private View view2131299241;

  private View view2131299240;

  private View view2131297609;

  private View view2131299239;

  @UiThread
  public BottomButtonMergeFragment_ViewBinding(final BottomButtonMergeFragment target,
      View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same instance is both the field and the click source; the
    // quoted text only appears in the error message.
    view = Utils.findRequiredView(source, R.id.txt_sale_pre, "field 'txtSalePre' and method 'click'");
    target.txtSalePre = Utils.castView(view, R.id.txt_sale_pre, "field 'txtSalePre'", TextView.class);
    view2131299243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, which is the only thing that differs between the five
        // listeners.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sale_now, "field 'txtSaleNow' and method 'click'");
    target.txtSaleNow = Utils.castView(view, R.id.txt_sale_now, "field 'txtSaleNow'", TextView.class);
    view2131299241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sale_group, "field 'txtSaleGroup' and method 'click'");
    target.txtSaleGroup = Utils.castView(view, R.id.txt_sale_group, "field 'txtSaleGroup'", TextView.class);
    view2131299240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The cart text gets no listener; cart taps reach click through linear_layout_shopping_cart
    // below.
    target.mTxtShopcar = Utils.findRequiredViewAsType(source, R.id.txt_shopcar, "field 'mTxtShopcar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_shopping_cart, "field 'mLinearLayoutShoppingCart' and method 'click'");
    target.mLinearLayoutShoppingCart = Utils.castView(view, R.id.linear_layout_shopping_cart, "field 'mLinearLayoutShoppingCart'", LinearLayout.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four views are only stored; this binding attaches no listener to the heart button or
    // the tip texts.
    target.mShineButtonHeart = Utils.findRequiredViewAsType(source, R.id.shine_button_heart, "field 'mShineButtonHeart'", ShineButton.class);
    target.mTxtCarNumTip = Utils.findRequiredViewAsType(source, R.id.txt_car_num_tip, "field 'mTxtCarNumTip'", TextView.class);
    target.mTextViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'mTextViewCollect'", TextView.class);
    target.mTextViewStateTip = Utils.findRequiredViewAsType(source, R.id.text_view_state_tip, "field 'mTextViewStateTip'", TextView.class);
    // Last clickable view bound; if its id is missing, the exception comes after the earlier four
    // listeners were already attached.
    view = Utils.findRequiredView(source, R.id.txt_sale_activity, "field 'mTxtSaleActivity' and method 'click'");
    target.mTxtSaleActivity = Utils.castView(view, R.id.txt_sale_activity, "field 'mTxtSaleActivity'", TextView.class);
    view2131299239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomButtonMergeFragment target = this.target;
    // A repeat call throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSalePre = null;
    target.txtSaleNow = null;
    target.txtSaleGroup = null;
    target.mTxtShopcar = null;
    target.mLinearLayoutShoppingCart = null;
    target.mShineButtonHeart = null;
    target.mTxtCarNumTip = null;
    target.mTextViewCollect = null;
    target.mTextViewStateTip = null;
    target.mTxtSaleActivity = null;

    // Removing each listener stops taps from reaching the fragment after unbinding, and nulling
    // the field drops this binding's reference to the view.
    view2131299243.setOnClickListener(null);
    view2131299243 = null;
    view2131299241.setOnClickListener(null);
    view2131299241 = null;
    view2131299240.setOnClickListener(null);
    view2131299240 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131299239.setOnClickListener(null);
    view2131299239 = null;
  }
}
