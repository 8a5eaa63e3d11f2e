/*
 * Fills four fields of the commodity management activity by id from a root view: a title bar, a
 * tab indicator, a view pager and the root layout. It nulls them again on unbind, which may be
 * called only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.commodityManager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommodityManagerActivity_ViewBinding implements Unbinder {
  private CommodityManagerActivity target;

  public CommodityManagerActivity_ViewBinding(CommodityManagerActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManagerActivity_ViewBinding(CommodityManagerActivity target, View source) {
    this.target = target;

    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    // The field name and the id differ here: the indicator is found under tab_layout in the
    // layout, so a rename on either side must keep this pairing.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mActivityUserOrderManager = Utils.findRequiredViewAsType(source, R.id.activity_user_order_manager, "field 'mActivityUserOrderManager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommodityManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplateBlurTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mActivityUserOrderManager = null;
  }
}
