/*
 * Connects the dialog's four view fields to views in the inflated layout and clears them again on
 * unbind. Each field is looked up by id in source with findRequiredViewAsType, which throws if the
 * view is missing or of another type. unbind drops the target reference first, then nulls the
 * fields.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommodityInputDialogFragment_ViewBinding implements Unbinder {
  private CommodityInputDialogFragment target;

  public CommodityInputDialogFragment_ViewBinding(CommodityInputDialogFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_list, "field 'mViewPager'", ViewPager.class);
    target.mFrameLayoutClose = Utils.findRequiredViewAsType(source, R.id.frame_layout_close, "field 'mFrameLayoutClose'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommodityInputDialogFragment target = this.target;
    // A second unbind fails loudly here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mImageViewClose = null;
    target.mViewPager = null;
    target.mFrameLayoutClose = null;
  }
}
