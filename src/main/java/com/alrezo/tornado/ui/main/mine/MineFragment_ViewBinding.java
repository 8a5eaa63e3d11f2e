/*
 * ButterKnife binder that finds the pager and title views in the inflated root, assigns them to
 * MineFragment's package-visible fields, and clears those fields again on unbind.
 */
package com.alrezo.tornado.ui.main.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.TemplateBlurTitle;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
        // quoted field name goes into that error.
        target.mViewPagerMine = Utils.findRequiredViewAsType(source, R.id.view_pager_mine, "field 'mViewPagerMine'", NoScrollViewPager.class);
        target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateBlurTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerMine = null;
        target.mTemplateBlurTitle = null;
    }
}
