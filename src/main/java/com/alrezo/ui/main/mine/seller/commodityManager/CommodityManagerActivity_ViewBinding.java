/*
 * Connects the activity's annotated fields and click methods to views found under a root view, and
 * undoes that in unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it in the target. The five clickable views are also kept in their own fields so that
 * unbind can remove their listeners. unbind must be called at most once, because a second call
 * finds target cleared and throws.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class CommodityManagerActivity_ViewBinding implements Unbinder {
  private CommodityManagerActivity target;

  private View view2131298849;

  private View view2131298852;

  private View view2131298862;

  private View view2131298851;

  private View view2131298858;

  @UiThread
  public CommodityManagerActivity_ViewBinding(CommodityManagerActivity target) {
    // The one-argument form uses the window's decor view as the root, so it must run after
    // setContentView has placed the layout, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityManagerActivity_ViewBinding(final CommodityManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under the root, and the text names the field
    // and method for that failure message; castView fails in the same way when the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one is
    // released, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views with no click method are looked up and cast in one call and need no stored view
    // reference.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_cancle_soldout, "field 'titleCancleSoldout' and method 'clickCancleSoldout'");
    target.titleCancleSoldout = Utils.castView(view, R.id.title_cancle_soldout, "field 'titleCancleSoldout'", TextView.class);
    view2131298852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancleSoldout();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_soldout, "field 'titleSoldout' and method 'clickSoldout'");
    target.titleSoldout = Utils.castView(view, R.id.title_soldout, "field 'titleSoldout'", TextView.class);
    view2131298862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSoldout();
      }
    });
    target.llayoutRightSoldout = Utils.findRequiredViewAsType(source, R.id.llayout_right_soldout, "field 'llayoutRightSoldout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_cancle_putaway, "field 'titleCanclePutaway' and method 'clickCanclePutaway'");
    target.titleCanclePutaway = Utils.castView(view, R.id.title_cancle_putaway, "field 'titleCanclePutaway'", TextView.class);
    view2131298851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCanclePutaway();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_putaway, "field 'titlePutaway' and method 'clickPutaway'");
    target.titlePutaway = Utils.castView(view, R.id.title_putaway, "field 'titlePutaway'", TextView.class);
    view2131298858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPutaway();
      }
    });
    target.llayoutRightPutaway = Utils.findRequiredViewAsType(source, R.id.llayout_right_putaway, "field 'llayoutRightPutaway'", LinearLayout.class);
    target.tabsName = Utils.findRequiredViewAsType(source, R.id.tabs_name, "field 'tabsName'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.activityCommodityManager = Utils.findRequiredViewAsType(source, R.id.activity_commodity_manager, "field 'activityCommodityManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerActivity target = this.target;
    // Guards against a second unbind; clearing this.target right after makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.titleBack = null;
    target.titleCenter = null;
    target.titleCancleSoldout = null;
    target.titleSoldout = null;
    target.llayoutRightSoldout = null;
    target.titleCanclePutaway = null;
    target.titlePutaway = null;
    target.llayoutRightPutaway = null;
    target.tabsName = null;
    target.viewPager = null;
    target.activityCommodityManager = null;

    // Listeners are removed so that the views no longer hold the activity through the inner
    // classes that capture target.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298852.setOnClickListener(null);
    view2131298852 = null;
    view2131298862.setOnClickListener(null);
    view2131298862 = null;
    view2131298851.setOnClickListener(null);
    view2131298851 = null;
    view2131298858.setOnClickListener(null);
    view2131298858 = null;
  }
}
