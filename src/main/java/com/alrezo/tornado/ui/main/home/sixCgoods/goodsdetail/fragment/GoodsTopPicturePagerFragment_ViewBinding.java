/*
 * Binds the ViewPager of the top-picture pager fragment. The constructor requires
 * view_pager_picture to exist in source as a ViewPager and stores it on the fragment. unbind nulls
 * it, throwing if the bindings were already cleared.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsTopPicturePagerFragment_ViewBinding implements Unbinder {
    private GoodsTopPicturePagerFragment target;

    public GoodsTopPicturePagerFragment_ViewBinding(GoodsTopPicturePagerFragment target, View source) {
        this.target = target;

        target.mViewPagerPicture = Utils.findRequiredViewAsType(source, R.id.view_pager_picture, "field 'mViewPagerPicture'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GoodsTopPicturePagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerPicture = null;
    }
}
