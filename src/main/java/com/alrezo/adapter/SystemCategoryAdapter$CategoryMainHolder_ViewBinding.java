/*
 * Binds the category tag row holder's flow layout from the inflated row by id and clears it on
 * unbind. The lookup throws if the id is missing or the view is not a TagFlowLayout.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SystemCategoryAdapter$CategoryMainHolder_ViewBinding implements Unbinder {
  private SystemCategoryAdapter.CategoryMainHolder target;

  @UiThread
  public SystemCategoryAdapter$CategoryMainHolder_ViewBinding(SystemCategoryAdapter.CategoryMainHolder target,
      View source) {
    this.target = target;

    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCategoryAdapter.CategoryMainHolder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
  }
}
