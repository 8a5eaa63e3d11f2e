/*
 * Fills AgencyManagerFragment's title-bar, pager and bottom-navigation fields with views looked up
 * by id under a given root view, and clears them again in unbind(). Nothing here attaches
 * listeners, so binding is only field assignment. unbind() may run once; a second call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alrezo.tornado.R;

public class AgencyManagerFragment_ViewBinding implements Unbinder {
  private AgencyManagerFragment target;

  /**
   * Every id must exist under source: a missing id, or a view that is not of the requested class,
   * makes its lookup throw, and fields assigned before that stay set.
   */
  public AgencyManagerFragment_ViewBinding(AgencyManagerFragment target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    // The title-right view is bound as a RelativeLayout here, so the layout must use that class at
    // this id.
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    // Fetched with no cast, so any kind of View at this id is accepted.
    target.mViewTopTitleBg = Utils.findRequiredView(source, R.id.view_top_title_bg, "field 'mViewTopTitleBg'");
  }

  @Override
  public void unbind() {
    AgencyManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above.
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
