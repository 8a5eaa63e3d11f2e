/*
 * Looks up each view the activity binds by its id under a given root view, stores it in the
 * matching activity field, and attaches debounced click listeners that call the activity's three
 * click methods. The three clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears every field and can succeed only once.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.MyViewPager;

public class SellerOrderManagerActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SellerOrderManagerActivity2 target;

  /**
   * These clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131298849;

  private View view2131298860;

  private View view2131297657;

  @UiThread
  public SellerOrderManagerActivity2_ViewBinding(SellerOrderManagerActivity2 target) {
    // Searches under the window's decor view, so every id must exist in the layout set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerOrderManagerActivity2_ViewBinding(final SellerOrderManagerActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent, and
    // castView checks the view's type in the same way.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call clickback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickright'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    view2131298860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickright();
      }
    });
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.llayoit_choice_saletype, "field 'llayoitChoiceSaletype' and method 'clickchoicetype'");
    target.llayoitChoiceSaletype = Utils.castView(view, R.id.llayoit_choice_saletype, "field 'llayoitChoiceSaletype'", LinearLayout.class);
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchoicetype();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    target.viewPagerUngroup = Utils.findRequiredViewAsType(source, R.id.viewPager_ungroup, "field 'viewPagerUngroup'", MyViewPager.class);
    target.tabLayoutUngroup = Utils.findRequiredViewAsType(source, R.id.tab_layout_ungroup, "field 'tabLayoutUngroup'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderManagerActivity2 target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.tabLayout = null;
    target.llayoitChoiceSaletype = null;
    target.viewPager = null;
    target.txtSaleType = null;
    target.viewPagerUngroup = null;
    target.tabLayoutUngroup = null;

    // Removing the listeners drops their references back to the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298860.setOnClickListener(null);
    view2131298860 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
  }
}
