/*
 * Binds the views of one shopping-cart goods row to the fields of
 * ShoppingCartMergeAdapter.ContentViewHolder, and clears those fields again. The constructor looks
 * up each field's view by id under source, so it must run on a view inflated from the goods
 * layout. unbind drops the holder reference first and then nulls every view field, so the holder
 * stops keeping the views alive. Each instance unbinds only once.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class ShoppingCartMergeAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private ShoppingCartMergeAdapter.ContentViewHolder target;

  @UiThread
  public ShoppingCartMergeAdapter$ContentViewHolder_ViewBinding(ShoppingCartMergeAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // It throws IllegalStateException if the view is absent or of another type; the quoted text
    // names the field in that message.
    target.mImageViewTag = Utils.findRequiredViewAsType(source, R.id.image_view_tag, "field 'mImageViewTag'", ImageView.class);
    target.mRelativeLayoutCheckBoxTag = Utils.findRequiredViewAsType(source, R.id.relative_layout_check_box_tag, "field 'mRelativeLayoutCheckBoxTag'", RelativeLayout.class);
    // The layout must declare this id as a RoundImageView, not a plain ImageView, or the cast
    // check here fails.
    target.mImageViewSpecificationImage = Utils.findRequiredViewAsType(source, R.id.image_view_specification_image, "field 'mImageViewSpecificationImage'", RoundImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewSaleType = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type, "field 'mTextViewSaleType'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mTextViewEditDown = Utils.findRequiredViewAsType(source, R.id.text_view_edit_down, "field 'mTextViewEditDown'", TextView.class);
    target.mLinearLayoutSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_specification_info, "field 'mLinearLayoutSpecificationInfo'", LinearLayout.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewReduce = Utils.findRequiredViewAsType(source, R.id.text_view_reduce, "field 'mTextViewReduce'", TextView.class);
    target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'mTextViewNumber'", TextView.class);
    target.mTextViewAdd = Utils.findRequiredViewAsType(source, R.id.text_view_add, "field 'mTextViewAdd'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayoutPriceAndNumber = Utils.findRequiredViewAsType(source, R.id.relative_layout_price_and_number, "field 'mRelativeLayoutPriceAndNumber'", RelativeLayout.class);
    target.mTextViewInvalidGoods = Utils.findRequiredViewAsType(source, R.id.text_view_invalid_goods, "field 'mTextViewInvalidGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartMergeAdapter.ContentViewHolder target = this.target;
    // A second unbind call on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the holder outlive its item view without holding on to the
    // layout.
    target.mImageViewTag = null;
    target.mRelativeLayoutCheckBoxTag = null;
    target.mImageViewSpecificationImage = null;
    target.mTextViewName = null;
    target.mTextViewSaleType = null;
    target.mTextViewSpecificationInfo = null;
    target.mTextViewEditDown = null;
    target.mLinearLayoutSpecificationInfo = null;
    target.mTextViewPrice = null;
    target.mTextViewReduce = null;
    target.mTextViewNumber = null;
    target.mTextViewAdd = null;
    target.mLinearLayout = null;
    target.mRelativeLayoutPriceAndNumber = null;
    target.mTextViewInvalidGoods = null;
  }
}
