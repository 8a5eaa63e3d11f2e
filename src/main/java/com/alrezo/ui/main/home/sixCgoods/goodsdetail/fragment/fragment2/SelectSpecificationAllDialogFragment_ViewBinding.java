package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SelectSpecificationAllDialogFragment's fields to the views of select_specification_all_popup_layout.
 */
public class SelectSpecificationAllDialogFragment_ViewBinding implements Unbinder {
  private SelectSpecificationAllDialogFragment target;

  @UiThread
  public SelectSpecificationAllDialogFragment_ViewBinding(SelectSpecificationAllDialogFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecificationAllDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
