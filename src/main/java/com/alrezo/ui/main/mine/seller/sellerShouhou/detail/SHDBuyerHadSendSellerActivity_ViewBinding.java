/*
 * Binds the views of a layout to the fields of SHDBuyerHadSendSellerActivity and routes clicks on
 * the back, reject and agree views to its clickback, clickreject and clickagree methods. The
 * constructor looks up each id under a root view and fails if an id is missing or its view has the
 * wrong class. It keeps the three clickable views so unbind can detach their listeners later.
 * unbind then nulls every field it set and may run only once for each binding.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDBuyerHadSendSellerActivity_ViewBinding implements Unbinder {
  private SHDBuyerHadSendSellerActivity target;

  private View titleBackView;

  private View txtRejectView;

  private View txtAgreeView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout; the layout must already be set, or the lookups below fail.
   */
  @UiThread
  public SHDBuyerHadSendSellerActivity_ViewBinding(SHDBuyerHadSendSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDBuyerHadSendSellerActivity_ViewBinding(final SHDBuyerHadSendSellerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this description when the id is
    // absent, so a layout without title_back stops the binding here instead of leaving a null
    // field; castView throws in the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    // Kept only so unbind can remove the listener set next.
    titleBackView = view;
    // Butter Knife's debouncing listener ignores clicks that come before the main thread
    // re-enables it, so a fast double tap calls clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views with no click method are found and cast in one call each, with the same failure on a
    // missing id or a wrong class.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.txtShouhouTip = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_tip, "field 'txtShouhouTip'", TextView.class);
    target.txtTuihuoAddress = Utils.findRequiredViewAsType(source, R.id.txt_tuihuo_address, "field 'txtTuihuoAddress'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
    target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // Reject and agree are bound like the back view: field, kept view, and a debounced listener
    // that calls the activity's handler.
    view = Utils.findRequiredView(source, R.id.txt_reject, "field 'txtReject' and method 'clickreject'");
    target.txtReject = Utils.castView(view, R.id.txt_reject, "field 'txtReject'", TextView.class);
    txtRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickreject();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agree, "field 'txtAgree' and method 'clickagree'");
    target.txtAgree = Utils.castView(view, R.id.txt_agree, "field 'txtAgree'", TextView.class);
    txtAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickagree();
      }
    });
    target.txtUnhandleTime = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_time, "field 'txtUnhandleTime'", TextView.class);
    target.txtUnhandleTip = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_tip, "field 'txtUnhandleTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDBuyerHadSendSellerActivity target = this.target;
    // The target is read into a local and the field cleared before any other work, so a second
    // call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.txtShouhouTip = null;
    target.txtTuihuoAddress = null;
    target.txtReceiver = null;
    target.txtPhoneNum = null;
    target.txtLiuyan = null;
    target.rlayoutCommomContent = null;
    target.txtReject = null;
    target.txtAgree = null;
    target.txtUnhandleTime = null;
    target.txtUnhandleTip = null;

    // Removing the listeners frees the anonymous listeners that hold the activity, and then the
    // kept views are released.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtRejectView.setOnClickListener(null);
    txtRejectView = null;
    txtAgreeView.setOnClickListener(null);
    txtAgreeView = null;
  }
}
