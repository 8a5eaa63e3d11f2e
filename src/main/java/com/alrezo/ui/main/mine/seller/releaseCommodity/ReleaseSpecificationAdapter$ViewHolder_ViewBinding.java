/*
 * Fills and clears the view fields of a specification-list row holder. The constructor looks up
 * seven views by id in the row's root view and assigns them to the holder, failing fast if one is
 * absent or of another class. unbind() nulls the same fields and throws if called a second time.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ReleaseSpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind(), which is how repeated calls are detected.
   */
  private ReleaseSpecificationAdapter.ViewHolder target;

  @UiThread
  public ReleaseSpecificationAdapter$ViewHolder_ViewBinding(ReleaseSpecificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the inflated row view passed to the holder, so these ids must exist in that row
    // layout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewStock = Utils.findRequiredViewAsType(source, R.id.text_view_stock, "field 'mTextViewStock'", TextView.class);
    target.mTextViewDragHandle = Utils.findRequiredViewAsType(source, R.id.text_view_drag_handle, "field 'mTextViewDragHandle'", TextView.class);
    target.mTextViewDelete = Utils.findRequiredViewAsType(source, R.id.text_view_delete, "field 'mTextViewDelete'", TextView.class);
    target.mRelativeLayoutDelete = Utils.findRequiredViewAsType(source, R.id.relative_layout_delete, "field 'mRelativeLayoutDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored reference before nulling fields makes unbind() usable exactly once.
    ReleaseSpecificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTextViewTitle = null;
    target.mTextViewPrice = null;
    target.mTextViewStock = null;
    target.mTextViewDragHandle = null;
    target.mTextViewDelete = null;
    target.mRelativeLayoutDelete = null;
  }
}
