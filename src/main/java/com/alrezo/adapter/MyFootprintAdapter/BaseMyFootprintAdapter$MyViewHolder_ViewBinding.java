/*
 * Connects a footprint row's view holder to the widgets in its inflated row. The constructor looks
 * up each widget by id in the source view and stores it in the holder's matching field, and unbind
 * clears those fields again. Every lookup is required, so a row layout that lacks one of the nine
 * ids, or holds a widget of another type, fails while the holder is being built rather than later
 * during binding. The binder keeps the holder in target until unbind, and unbind may run only
 * once.
 */
package com.alrezo.adapter.MyFootprintAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class BaseMyFootprintAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BaseMyFootprintAdapter.MyViewHolder target;

  @UiThread
  public BaseMyFootprintAdapter$MyViewHolder_ViewBinding(BaseMyFootprintAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message when this id is missing or
    // its view has another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImageViewOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_on_sale, "field 'mImageViewOnSale'", ImageView.class);
    target.mImageViewPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_pre_sale, "field 'mImageViewPreSale'", ImageView.class);
    target.mImageViewGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_group_sale, "field 'mImageViewGroupSale'", ImageView.class);
    target.mImageViewActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_activity_sale, "field 'mImageViewActivitySale'", ImageView.class);
    target.mImageViewShopType = Utils.findRequiredViewAsType(source, R.id.image_view_shop_type, "field 'mImageViewShopType'", ImageView.class);
    // Unlike the other lookups, the time label's id comes from the com.gxz resource class, so the
    // row layout must contain that id too.
    target.mTime = Utils.findRequiredViewAsType(source, com.gxz.R.id.time, "field 'mTime'", TextView.class);
    target.mLlayItem = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'mLlayItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMyFootprintAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binder must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binder drops its hold on the holder, even though the holder
    // object itself lives on.
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mImageViewOnSale = null;
    target.mImageViewPreSale = null;
    target.mImageViewGroupSale = null;
    target.mImageViewActivitySale = null;
    target.mImageViewShopType = null;
    target.mTime = null;
    target.mLlayItem = null;
  }
}
