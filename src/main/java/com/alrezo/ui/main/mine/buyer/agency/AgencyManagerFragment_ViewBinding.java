/*
 * Binds the fragment's view fields to views in a layout and clears them again. The constructor
 * looks up each id in source and assigns it to the matching field. unbind nulls every field and
 * the stored target, so the fragment holds no views after unbinding.
 */
package com.alrezo.ui.main.mine.buyer.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AgencyManagerFragment_ViewBinding implements Unbinder {
  private AgencyManagerFragment target;

  @UiThread
  public AgencyManagerFragment_ViewBinding(AgencyManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    // The field is a plain View, so this lookup does no type check or cast.
    target.mViewTopTitleBg = Utils.findRequiredView(source, R.id.view_top_title_bg, "field 'mViewTopTitleBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyManagerFragment target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mViewPager = null;
    target.mBottomNavigationView = null;
    target.mTitleImageViewBack = null;
    target.mRelativeLayoutTitleBar = null;
    target.mViewTopTitleBg = null;
  }
}
