package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.view.CirclePageIndicator;

/**
 * Binds GoodsTopPicFragment's fields to the views of fragment_goods_top_pic.
 */
public class GoodsTopPicFragment_ViewBinding implements Unbinder {
  private GoodsTopPicFragment target;

  @UiThread
  public GoodsTopPicFragment_ViewBinding(GoodsTopPicFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTopPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
  }
}
