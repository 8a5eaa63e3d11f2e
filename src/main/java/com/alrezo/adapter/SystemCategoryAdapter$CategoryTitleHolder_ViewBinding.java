/*
 * Binds the category title holder's text view from the inflated row by id and nulls it again on
 * unbind. The lookup throws if the view is missing or is not a TextView.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SystemCategoryAdapter$CategoryTitleHolder_ViewBinding implements Unbinder {
  private SystemCategoryAdapter.CategoryTitleHolder target;

  @UiThread
  public SystemCategoryAdapter$CategoryTitleHolder_ViewBinding(SystemCategoryAdapter.CategoryTitleHolder target,
      View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCategoryAdapter.CategoryTitleHolder target = this.target;
    // A second unbind throws because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
  }
}
