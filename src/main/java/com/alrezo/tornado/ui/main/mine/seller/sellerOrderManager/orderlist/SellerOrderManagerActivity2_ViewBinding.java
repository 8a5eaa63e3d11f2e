/*
 * Binds the views of SellerOrderManagerActivity2's layout into its fields and wires a click on the
 * sale-type container to clickchoicetype. The constructor does every lookup and listener setup at
 * once. unbind reverses both steps and may be called only once per binding.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SellerOrderManagerActivity2_ViewBinding implements Unbinder {
  private SellerOrderManagerActivity2 target;

  /**
   * Holds the clicked view apart from the target's field so unbind can still remove its listener
   * after the field has been set to null.
   */
  private View llayoitChoiceSaletypeView;

  public SellerOrderManagerActivity2_ViewBinding(SellerOrderManagerActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SellerOrderManagerActivity2_ViewBinding(final SellerOrderManagerActivity2 target,
      View source) {
    this.target = target;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mMagicIndicator'", MagicIndicator.class);
    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both uses.
    target.llayoitChoiceSaletype = Utils.castView(view=Utils.findRequiredView(source, R.id.llayoit_choice_saletype, "field 'llayoitChoiceSaletype' and method 'clickchoicetype'"),
                R.id.llayoit_choice_saletype, "field 'llayoitChoiceSaletype'", LinearLayout.class);
    llayoitChoiceSaletypeView = view;
    // The debouncing listener collapses rapid repeated taps into a single call to clickchoicetype.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickchoicetype();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
  }

  @Override
  public void unbind() {
    SellerOrderManagerActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.llayoitChoiceSaletype = null;
    target.mViewPager = null;
    target.txtSaleType = null;
    target.mTemplateBlurTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    llayoitChoiceSaletypeView.setOnClickListener(null);
    llayoitChoiceSaletypeView = null;
  }
}
