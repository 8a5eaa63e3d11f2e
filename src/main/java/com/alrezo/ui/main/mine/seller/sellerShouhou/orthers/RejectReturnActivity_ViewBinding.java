/*
 * Wires RejectReturnActivity to its layout. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor finds each required view by id, casts it into the
 * matching field, and installs a DebouncingOnClickListener on the back row, the reject button and
 * the reason row that calls clickback, clickreject or clickreason. It keeps the target and those
 * three clickable views so that unbind can clear every field and listener.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.orthers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class RejectReturnActivity_ViewBinding implements Unbinder {
  private RejectReturnActivity target;

  /**
   * These three views are held only so unbind can remove the click listeners set on them.
   */
  private View titleBackView;
  private View btnRejectView;
  private View rlayoutChooiceReasonView;

  @UiThread
  public RejectReturnActivity_ViewBinding(RejectReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectReturnActivity_ViewBinding(final RejectReturnActivity target, View source) {
    this.target = target;

    View view;
    // For a view that also has a click method, the view is looked up once and then cast, so the
    // same instance fills the field and receives the listener; a missing id makes the lookup throw
    // with this description.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on these views
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtLiuyan = Utils.findRequiredViewAsType(source, R.id.etxt_liuyan, "field 'etxtLiuyan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'clickreject'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickreject();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_chooice_reason, "field 'rlayoutChooiceReason' and method 'clickreason'");
    target.rlayoutChooiceReason = Utils.castView(view, R.id.rlayout_chooice_reason, "field 'rlayoutChooiceReason'", LinearLayout.class);
    rlayoutChooiceReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickreason();
      }
    });
    target.rlayoutUploadPic = Utils.findRequiredViewAsType(source, R.id.rlayout_upload_pic, "field 'rlayoutUploadPic'", RelativeLayout.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectReturnActivity target = this.target;
    // target is cleared before the views are released, so a second unbind throws instead of
    // running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtLiuyan = null;
    target.btnReject = null;
    target.rlayoutChooiceReason = null;
    target.rlayoutUploadPic = null;
    target.txtReason = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    rlayoutChooiceReasonView.setOnClickListener(null);
    rlayoutChooiceReasonView = null;
  }
}
