/*
 * Binds SHDAgreeActivity's layout views to its fields and sends the back, input-back-infos and
 * cancel-apply clicks to its methods. The constructor works through the ids in a fixed order and
 * assigns each result directly onto the target. The local view variable is reused for each
 * clickable view, so each one is copied into its own private field before the next lookup. unbind
 * reverses the binding: it nulls the target reference, then the fifteen view fields, then the
 * three listeners.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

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
  /**
   * The only reference to the activity held outside the listeners. Nulling it marks the binding as
   * spent.
   */
  private SHDAgreeActivity target;

  private View titleBackListenerView;
  private View inputBackInfosListenerView;
  private View cancleApplyListenerView;

  public SHDAgreeActivity_ViewBinding(SHDAgreeActivity target) {
    // Convenience path for an activity whose content view is already set. The decor view is the
    // root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public SHDAgreeActivity_ViewBinding(final SHDAgreeActivity target, View source) {
    this.target = target;

    View view;
    // Both the field and the click method depend on this one view. If the id is missing, binding
    // stops here with an exception and no later field is assigned.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackListenerView = view;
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
    // findRequiredViewAsType finds the view and casts it in one call. It throws if the view is
    // absent or is not an ImageView.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.txtShouhouTip = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_tip, "field 'txtShouhouTip'", TextView.class);
    target.txtTuihuoAddress = Utils.findRequiredViewAsType(source, R.id.txt_tuihuo_address, "field 'txtTuihuoAddress'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
    target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_input_back_infos, "field 'txtInputBackInfos' and method 'clickinput_back_infos'");
    target.txtInputBackInfos = Utils.castView(view, R.id.txt_input_back_infos, "field 'txtInputBackInfos'", TextView.class);
    inputBackInfosListenerView = view;
    // Calls clickinput_back_infos on the captured target. Repeat taps are dropped until the
    // debounce re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinput_back_infos();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle_apply, "field 'txtCancleApply' and method 'clickcancle_apply'");
    target.txtCancleApply = Utils.castView(view, R.id.txt_cancle_apply, "field 'txtCancleApply'", TextView.class);
    cancleApplyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancle_apply();
      }
    });
    // If any earlier lookup threw, this field and any others not yet reached stay unassigned on
    // the target, while the fields set before the failure keep their views.
    target.txtUnhandleTime = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_time, "field 'txtUnhandleTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SHDAgreeActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on listener
    // fields that are already null.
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

    // Detaching the listeners releases the target they captured. Each listener field is then
    // nulled so the binding holds no views.
    titleBackListenerView.setOnClickListener(null);
    titleBackListenerView = null;
    inputBackInfosListenerView.setOnClickListener(null);
    inputBackInfosListenerView = null;
    cancleApplyListenerView.setOnClickListener(null);
    cancleApplyListenerView = null;
  }
}
