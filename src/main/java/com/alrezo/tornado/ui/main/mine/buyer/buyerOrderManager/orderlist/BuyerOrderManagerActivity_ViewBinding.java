/*
 * Binds the order manager activity's title bar, tab indicator, pager and root layout to its
 * fields, and releases them in unbind. The one-argument constructor searches the window's decor
 * view, so it only finds the views after the activity has set its content view.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyerOrderManagerActivity_ViewBinding implements Unbinder {
    private BuyerOrderManagerActivity target;

    /**
     * Delegates to the two-argument form with the whole window hierarchy as the search root. If it
     * is called before the layout is set, the ids are not found and the first lookup throws.
     */
    public BuyerOrderManagerActivity_ViewBinding(BuyerOrderManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyerOrderManagerActivity_ViewBinding(BuyerOrderManagerActivity target, View source) {
        this.target = target;

        target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mMagicIndicator'", MagicIndicator.class);
        target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'orderViewPager'", ViewPager.class);
        target.mActivityUserOrderManager = Utils.findRequiredViewAsType(source, R.id.activity_user_order_manager, "field 'mActivityUserOrderManager'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so that the null check and the clearing below both act on
        // one reference.
        BuyerOrderManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTemplateBlurTitle = null;
        target.mMagicIndicator = null;
        target.orderViewPager = null;
        target.mActivityUserOrderManager = null;
    }
}
