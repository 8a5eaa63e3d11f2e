/*
 * Connects the shopping-cart row holder's six view fields to views found by ID in the row, and
 * clears them again on unbind. The constructor must run once per holder before any field is read,
 * and unbind may run only once for each binding.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShoppingCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. Unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    private ShoppingCarAdapter.MyViewHolder target;

    @UiThread
    public ShoppingCarAdapter$MyViewHolder_ViewBinding(ShoppingCarAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the ID and checks the view's class. It fails, naming the
        // quoted field, if the view is absent or of another type.
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_frame, "field 'mTagLayout'", FrameLayout.class);
        target.mTagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'mTagImg'", ImageView.class);
        target.mShopNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_shop_name, "field 'mShopNameLinearLayout'", LinearLayout.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", LinearLayout.class);
        target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'mTotalLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCarAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as spent even though the holder's own
        // fields are reset afterwards.
        this.target = null;

        target.mTagLayout = null;
        target.mTagImg = null;
        target.mShopNameLinearLayout = null;
        target.mShopName = null;
        target.mShopTitle = null;
        target.mTotalLayout = null;
    }
}
