/*
 * Connects the evaluation list dialog's recycler view, back-to-top button and bottom-sheet layout
 * to the fragment's fields. It drops those references again in unbind, which may be called only
 * once.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EvaluateListDialogFragment_ViewBinding implements Unbinder {
  private EvaluateListDialogFragment target;

  public EvaluateListDialogFragment_ViewBinding(EvaluateListDialogFragment target, View source) {
    this.target = target;

    target.mRecyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_evaluate, "field 'mRecyclerViewEvaluate'", SwipeRecyclerView.class);
    // The button is cast to the Carbon library's ImageView imported above, not
    // android.widget.ImageView, so the layout must use that class.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", ImageView.class);
    target.mRelativeLayoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_sheet, "field 'mRelativeLayoutBottomSheet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second unbind throws immediately.
    this.target = null;

    target.mRecyclerViewEvaluate = null;
    target.mFloatActionButtonBackTop = null;
    target.mRelativeLayoutBottomSheet = null;
  }
}
