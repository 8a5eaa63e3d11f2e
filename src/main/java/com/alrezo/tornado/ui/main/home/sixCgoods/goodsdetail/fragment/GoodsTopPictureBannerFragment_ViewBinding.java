/*
 * Binds the single Banner view of the top-picture fragment. The constructor requires the banner id
 * in source and assigns it to the fragment, and unbind nulls that field, throwing if called twice.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.youth.banner.Banner;

public class GoodsTopPictureBannerFragment_ViewBinding implements Unbinder {
    private GoodsTopPictureBannerFragment target;

    public GoodsTopPictureBannerFragment_ViewBinding(GoodsTopPictureBannerFragment target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        GoodsTopPictureBannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
