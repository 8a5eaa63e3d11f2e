/*
 * Connects TipDialogFragment's annotated view fields to the views of an inflated layout and clears
 * them again. The constructor looks up each view by id in the source view and assigns it to the
 * target. unbind nulls those fields and drops the target, so one binding can be cleared once only.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class TipDialogFragment_ViewBinding implements Unbinder {
  private TipDialogFragment target;

  @UiThread
  public TipDialogFragment_ViewBinding(TipDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted name is used in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.llayoutTitle = Utils.findRequiredViewAsType(source, R.id.llayout_title, "field 'llayoutTitle'", LinearLayout.class);
    target.imgFengexian = Utils.findRequiredViewAsType(source, R.id.img_fengexian, "field 'imgFengexian'", ImageView.class);
    target.txtDismiss = Utils.findRequiredViewAsType(source, R.id.txt_dismiss, "field 'txtDismiss'", TextView.class);
    target.txtSure = Utils.findRequiredViewAsType(source, R.id.txt_sure, "field 'txtSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialogFragment target = this.target;
    // Clearing the target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubtitle = null;
    target.llayoutTitle = null;
    target.imgFengexian = null;
    target.txtDismiss = null;
    target.txtSure = null;
  }
}
