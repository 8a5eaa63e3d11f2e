/*
 * Finds each view of CategoryDialogFragment by id in the inflated root and assigns it to the
 * matching field, and unbind sets all those fields back to null.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gxz.R;
import com.alrezo.view.NoScrollViewPager;

/**
 * This class fills the fragment's view fields from the inflated layout. The title id comes from
 * the com.gxz R class, and the other ids come from com.alrezo.tornado.R.
 */
public class CategoryDialogFragment_ViewBinding implements Unbinder {
  private CategoryDialogFragment target;

  @UiThread
  public CategoryDialogFragment_ViewBinding(CategoryDialogFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mButtonCreateCategory = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.button_create_category, "field 'mButtonCreateCategory'", Button.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.button_next, "field 'mButtonNext'", Button.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDialogFragment target = this.target;
    // target is cleared first, so a second unbind call is caught here and throws, and the fields
    // are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtonCreateCategory = null;
    target.mButtonCancel = null;
    target.mButtonNext = null;
    target.mBottomLayout = null;
    target.mViewPager = null;
  }
}
