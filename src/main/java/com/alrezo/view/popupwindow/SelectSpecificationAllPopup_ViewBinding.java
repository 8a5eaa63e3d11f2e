package com.alrezo.view.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SelectSpecificationAllPopup's fields to the views of select_specification_all_popup_layout.
 */
public class SelectSpecificationAllPopup_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second unbind then throws.
   */
  private SelectSpecificationAllPopup target;

  @UiThread
  public SelectSpecificationAllPopup_ViewBinding(SelectSpecificationAllPopup target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing from the layout or is not of this type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecificationAllPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
