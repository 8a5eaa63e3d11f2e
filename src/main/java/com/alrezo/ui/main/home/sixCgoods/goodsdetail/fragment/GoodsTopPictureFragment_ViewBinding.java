/*
 * Binds GoodsTopPictureFragment's mBanner to the Banner with id banner under source. unbind clears
 * that field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.youth.banner.Banner;

public class GoodsTopPictureFragment_ViewBinding implements Unbinder {
  private GoodsTopPictureFragment target;

  @UiThread
  public GoodsTopPictureFragment_ViewBinding(GoodsTopPictureFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTopPictureFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
