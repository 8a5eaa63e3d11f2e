/*
 * Connects SHDBuyerHadSendActivity's annotated fields and click methods to the views of its
 * layout, and undoes that on unbind. The constructor looks up each id in the source view and
 * assigns the typed view to the activity field. The three clickable views also get a debouncing
 * listener that calls clickback, clickwuliu or clickjieru, and those three views are kept here.
 * unbind clears the activity's fields and detaches the listeners, and it may run only once.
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

public class SHDBuyerHadSendActivity_ViewBinding implements Unbinder {
  private SHDBuyerHadSendActivity target;

  private View view2131298849;

  private View view2131298359;

  private View view2131298954;

  @UiThread
  public SHDBuyerHadSendActivity_ViewBinding(SHDBuyerHadSendActivity target) {
    // With no source given, the lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDBuyerHadSendActivity_ViewBinding(final SHDBuyerHadSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the source, and
    // the quoted text names the field and method in that message. castView throws when the view
    // found is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    // Kept so unbind can remove this listener later; views bound only to a field are not kept.
    view2131298849 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after the
    // first click has run, so a double tap calls clickback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that have
    // no click method.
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
    target.txtNoHandleTip = Utils.findRequiredViewAsType(source, R.id.txt_no_handle_tip, "field 'txtNoHandleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_wuliu_detail, "field 'rlayoutWuliuDetail' and method 'clickwuliu'");
    target.rlayoutWuliuDetail = Utils.castView(view, R.id.rlayout_wuliu_detail, "field 'rlayoutWuliuDetail'", RelativeLayout.class);
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwuliu();
      }
    });
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_apply_jieru, "field 'txtApplyJieru' and method 'clickjieru'");
    target.txtApplyJieru = Utils.castView(view, R.id.txt_apply_jieru, "field 'txtApplyJieru'", TextView.class);
    view2131298954 = view;
    // Every tap on txtApplyJieru goes to clickjieru, which uses shouhouState to decide whether to
    // open the intervention screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickjieru();
      }
    });
    target.txtUnhandleTip = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_tip, "field 'txtUnhandleTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDBuyerHadSendActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fields again.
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
    target.txtNoHandleTip = null;
    target.rlayoutWuliuDetail = null;
    target.rlayoutCommomContent = null;
    target.txtApplyJieru = null;
    target.txtUnhandleTip = null;

    // Removing the listeners drops the references to the activity that the views held through the
    // inner listener classes.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131298954.setOnClickListener(null);
    view2131298954 = null;
  }
}
