/*
 * Binds the banner view of GoodsTopPictureMergeFragment: the constructor looks up R.id.banner in
 * the inflated layout and stores it in the fragment's field. unbind clears that field and the
 * target reference.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.youth.banner.Banner;

public class GoodsTopPictureMergeFragment_ViewBinding implements Unbinder {
    private GoodsTopPictureMergeFragment target;

    @UiThread
    public GoodsTopPictureMergeFragment_ViewBinding(GoodsTopPictureMergeFragment target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTopPictureMergeFragment target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
