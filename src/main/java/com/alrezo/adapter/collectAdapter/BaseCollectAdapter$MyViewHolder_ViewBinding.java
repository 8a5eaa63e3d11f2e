/*
 * Ties each view field of a collect-list row holder to its view in the row and later clears those
 * fields. The constructor runs once per holder, when the holder binds itself at construction.
 * unbind reverses that work and can succeed only once per binding, because it clears the stored
 * holder.
 */
package com.alrezo.adapter.collectAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BaseCollectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a second unbind is detected.
   */
  private BaseCollectAdapter.MyViewHolder target;

  @UiThread
  public BaseCollectAdapter$MyViewHolder_ViewBinding(BaseCollectAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its class. A missing id or a view of another
    // class makes the call throw, naming the quoted field, so the row layout must contain all ten
    // ids.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mComeIn = Utils.findRequiredViewAsType(source, R.id.come_in, "field 'mComeIn'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImageViewOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_on_sale, "field 'mImageViewOnSale'", ImageView.class);
    target.mImageViewPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_pre_sale, "field 'mImageViewPreSale'", ImageView.class);
    target.mImageViewGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_group_sale, "field 'mImageViewGroupSale'", ImageView.class);
    target.mImageViewActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_activity_sale, "field 'mImageViewActivitySale'", ImageView.class);
    target.mImageViewShopType = Utils.findRequiredViewAsType(source, R.id.image_view_shop_type, "field 'mImageViewShopType'", ImageView.class);
    target.mLlayItem = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'mLlayItem'", RelativeLayout.class);
    target.mItemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'mItemDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared while the holder's view fields are still reachable
    // for nulling below.
    BaseCollectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated call fails at the check above instead
    // of quietly clearing an already released holder.
    this.target = null;

    // Dropping every view reference leaves the holder with no hold on the row's views once
    // bindings are released.
    target.mImg = null;
    target.mComeIn = null;
    target.mName = null;
    target.mImageViewOnSale = null;
    target.mImageViewPreSale = null;
    target.mImageViewGroupSale = null;
    target.mImageViewActivitySale = null;
    target.mImageViewShopType = null;
    target.mLlayItem = null;
    target.mItemDelete = null;
  }
}
