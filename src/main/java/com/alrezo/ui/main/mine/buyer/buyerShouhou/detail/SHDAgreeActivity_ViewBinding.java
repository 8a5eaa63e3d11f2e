/*
 * Connects SHDAgreeActivity's annotated fields to views in the inflated layout and routes clicks
 * on the back, return-info and cancel views to clickback, clickinput_back_infos and
 * clickcancle_apply. The constructor resolves each id in turn and throws on the first missing or
 * wrongly typed view. unbind reverses this once, nulling every field and removing the three
 * listeners.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

public class SHDAgreeActivity_ViewBinding implements Unbinder {
  private SHDAgreeActivity target;

  /**
   * Kept so unbind can clear the back view's listener; the next two fields hold the return-info
   * and cancel views for the same reason.
   */
  private View view2131298849;

  private View view2131299107;

  private View view2131298995;

  @UiThread
  public SHDAgreeActivity_ViewBinding(SHDAgreeActivity target) {
    // Looks views up under the decor view, so it must run after setContentView, as
    // ButterKnife.bind in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDAgreeActivity_ViewBinding(final SHDAgreeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View first so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debounced listener forwards to the activity method; further clicks on any debounced view
    // are ignored until a re-enable posted to the main thread has run.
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
    // Display-only views, including the address, receiver, phone and message fields that getData
    // fills, are looked up and cast in one call.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.txtShouhouTip = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_tip, "field 'txtShouhouTip'", TextView.class);
    target.txtTuihuoAddress = Utils.findRequiredViewAsType(source, R.id.txt_tuihuo_address, "field 'txtTuihuoAddress'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
    target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_input_back_infos, "field 'txtInputBackInfos' and method 'clickinput_back_infos'");
    target.txtInputBackInfos = Utils.castView(view, R.id.txt_input_back_infos, "field 'txtInputBackInfos'", TextView.class);
    view2131299107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinput_back_infos();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle_apply, "field 'txtCancleApply' and method 'clickcancle_apply'");
    target.txtCancleApply = Utils.castView(view, R.id.txt_cancle_apply, "field 'txtCancleApply'", TextView.class);
    view2131298995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancle_apply();
      }
    });
    // txtUnhandleTime is the view the countdown in getData writes to; it is bound like the other
    // display-only views.
    target.txtUnhandleTime = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_time, "field 'txtUnhandleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDAgreeActivity target = this.target;
    // Fails on a second call, since target was cleared by the first.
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
    target.txtInputBackInfos = null;
    target.txtCancleApply = null;
    target.txtUnhandleTime = null;

    // Removing the listeners also lets go of the activity, which the anonymous listeners capture.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131299107.setOnClickListener(null);
    view2131299107 = null;
    view2131298995.setOnClickListener(null);
    view2131298995 = null;
  }
}
