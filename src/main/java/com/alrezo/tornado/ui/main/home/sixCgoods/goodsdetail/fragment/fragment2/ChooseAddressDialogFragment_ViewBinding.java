/*
 * Looks up eight views of the address-choosing dialog in the given root view and stores each one
 * in a field of the target fragment. The constructor's lookups fail if an id is missing or the
 * view has a different type, so it must run after the layout holding all eight ids has been
 * inflated. unbind later nulls those same fields, and it may be called only once per binding
 * object.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ChooseAddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It is set to null there, and that null is what
   * marks the binding as spent.
   */
  private ChooseAddressDialogFragment target;

  public ChooseAddressDialogFragment_ViewBinding(ChooseAddressDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup puts the field name in its message, so a failed find or cast reports which field
    // it was for. A failure throws and leaves the later fields unassigned.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayoutOutside = Utils.findRequiredViewAsType(source, R.id.relative_layout_outside, "field 'mRelativeLayoutOutside'", RelativeLayout.class);
    target.mTextViewAddAddress = Utils.findRequiredViewAsType(source, R.id.text_view_add_address, "field 'mTextViewAddAddress'", TextView.class);
    target.mFrameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'mFrameLayoutBottom'", FrameLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below still
    // has a fragment to work on.
    ChooseAddressDialogFragment target = this.target;
    // A second unbind call lands here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mIviewClose = null;
    target.mRelativeLayoutTitle = null;
    target.mRecyclerView = null;
    target.mRelativeLayoutOutside = null;
    target.mTextViewAddAddress = null;
    target.mFrameLayoutBottom = null;
    target.mCoordinatorLayout = null;
  }
}
