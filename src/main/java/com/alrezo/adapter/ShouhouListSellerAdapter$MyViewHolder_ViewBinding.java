/*
 * Connects the row holder's view fields to views in an inflated row and lets them go again. The
 * constructor finds each view by id in the source view, checks its type and stores it in the
 * holder, and unbind nulls the same fields. A binding can be unbound only once, since the target
 * is dropped on the first call.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class ShouhouListSellerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShouhouListSellerAdapter.MyViewHolder target;

  @UiThread
  public ShouhouListSellerAdapter$MyViewHolder_ViewBinding(ShouhouListSellerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the row layout
    // lacks the id or the view has another type, so the layout must contain all ten views.
    target.saleType = Utils.findRequiredViewAsType(source, R.id.sale_type, "field 'saleType'", ImageView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.orderNumbers = Utils.findRequiredViewAsType(source, R.id.order_numbers, "field 'orderNumbers'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    // This id comes from the com.gxz resource class, not from the app's own R.
    target.time = Utils.findRequiredViewAsType(source, com.gxz.R.id.time, "field 'time'", TextView.class);
    target.typeState = Utils.findRequiredViewAsType(source, R.id.type_state, "field 'typeState'", TextView.class);
    target.jumpToDetail = Utils.findRequiredViewAsType(source, R.id.jump_To_Detail, "field 'jumpToDetail'", LinearLayout.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouhouListSellerAdapter.MyViewHolder target = this.target;
    // A second call finds target null and throws, because the reference is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleType = null;
    target.shopImg = null;
    target.name = null;
    target.orderNumbers = null;
    target.price = null;
    target.txtDigit = null;
    target.time = null;
    target.typeState = null;
    target.jumpToDetail = null;
    target.mTextViewSpecificationInfo = null;
  }
}
