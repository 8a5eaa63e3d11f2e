/*
 * Wires the adapter's ViewHolder image field to an inflated item view and releases it again. The
 * constructor fills the field and unbind clears it.
 */
package com.alrezo.ui.main.home.activitysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ActivitySaleNativeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivitySaleNativeAdapter.ViewHolder target;

    @UiThread
    public ActivitySaleNativeAdapter$ViewHolder_ViewBinding(ActivitySaleNativeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the item layout has no image_view of type ImageView, so the layout and the
        // field must stay in step.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySaleNativeAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
    }
}
