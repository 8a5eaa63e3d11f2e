/*
 * Binds the seven views of one template row, found by id under the row view, onto
 * TemplateInfoAdapter.ViewHolder fields, and nulls them again on unbind. A missing or mistyped
 * view fails construction, and a second unbind throws IllegalStateException.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class TemplateInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateInfoAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with the row inflated from
   * template_info_item as source. Every id below must exist in that row.
   */
  @UiThread
  public TemplateInfoAdapter$ViewHolder_ViewBinding(TemplateInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewIndex = Utils.findRequiredViewAsType(source, R.id.text_view_index, "field 'mTextViewIndex'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewStock = Utils.findRequiredViewAsType(source, R.id.text_view_stock, "field 'mTextViewStock'", TextView.class);
    target.mLinearLayoutTemplateInfoItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_template_info_item, "field 'mLinearLayoutTemplateInfoItem'", LinearLayout.class);
    target.mTextViewTemplateName = Utils.findRequiredViewAsType(source, R.id.text_view_template_name, "field 'mTextViewTemplateName'", TextView.class);
    target.mTextViewTemplateCreateTime = Utils.findRequiredViewAsType(source, R.id.text_view_template_create_time, "field 'mTextViewTemplateCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateInfoAdapter.ViewHolder target = this.target;
    // Unbinding the same holder twice hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewIndex = null;
    target.mTextViewTitle = null;
    target.mTextViewPrice = null;
    target.mTextViewStock = null;
    target.mLinearLayoutTemplateInfoItem = null;
    target.mTextViewTemplateName = null;
    target.mTextViewTemplateCreateTime = null;
  }
}
