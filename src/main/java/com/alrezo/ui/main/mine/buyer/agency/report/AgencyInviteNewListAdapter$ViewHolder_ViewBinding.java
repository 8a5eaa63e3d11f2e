/*
 * Connects an invite list row holder to the views of an inflated row, and later releases them. The
 * constructor copies four views found by id into the holder's fields, and unbind clears those
 * fields again.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class AgencyInviteNewListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgencyInviteNewListAdapter.ViewHolder target;

  @UiThread
  public AgencyInviteNewListAdapter$ViewHolder_ViewBinding(
      AgencyInviteNewListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from the
    // row or the view has another type, so a layout mismatch shows up as soon as the holder is
    // bound.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'mTextViewTime'", TextView.class);
    target.mLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_item, "field 'mLinearLayoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyInviteNewListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mTextViewTime = null;
    target.mLinearLayoutItem = null;
  }
}
