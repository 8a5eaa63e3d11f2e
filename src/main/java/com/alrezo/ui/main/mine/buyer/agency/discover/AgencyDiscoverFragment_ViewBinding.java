package com.alrezo.ui.main.mine.buyer.agency.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds AgencyDiscoverFragment's fields to the views of fragment_agency_disvocer.
 */
public class AgencyDiscoverFragment_ViewBinding implements Unbinder {
  private AgencyDiscoverFragment target;

  @UiThread
  public AgencyDiscoverFragment_ViewBinding(AgencyDiscoverFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyDiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
