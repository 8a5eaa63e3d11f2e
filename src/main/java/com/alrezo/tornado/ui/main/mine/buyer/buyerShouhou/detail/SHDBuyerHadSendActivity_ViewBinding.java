/*
 * Binds SHDBuyerHadSendActivity's layout views to its fields and sends the back, logistics-row and
 * jieru clicks to clickback, clickwuliu and clickjieru. The constructor must succeed for all
 * sixteen ids: each lookup is required, and a missing or mistyped view throws. The three clickable
 * views are kept in private fields so unbind can remove their listeners once it has cleared the
 * target and its view fields. After unbind the binding cannot be reused.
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

public class SHDBuyerHadSendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on this to detect a second call.
   */
  private SHDBuyerHadSendActivity target;

  /**
   * Holds the same view as target.titleBack, kept here so its listener can still be removed after
   * the target field is nulled.
   */
  private View titleBackListenerView;
  private View wuliuDetailListenerView;
  private View applyJieruListenerView;

  public SHDBuyerHadSendActivity_ViewBinding(SHDBuyerHadSendActivity target) {
    // Uses the activity's window decor view as the lookup root. Call it only after setContentView,
    // or every required view is missing.
    this(target, target.getWindow().getDecorView());
  }

  public SHDBuyerHadSendActivity_ViewBinding(final SHDBuyerHadSendActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup or the cast to
    // RelativeLayout fails.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackListenerView = view;
    // The listener captures the final target parameter, not the field, so clicks keep reaching the
    // activity even after this.target is nulled, until unbind removes the listener.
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
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.txtShouhouTip = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_tip, "field 'txtShouhouTip'", TextView.class);
    target.txtTuihuoAddress = Utils.findRequiredViewAsType(source, R.id.txt_tuihuo_address, "field 'txtTuihuoAddress'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
    target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.txtNoHandleTip = Utils.findRequiredViewAsType(source, R.id.txt_no_handle_tip, "field 'txtNoHandleTip'", TextView.class);
    // The whole RelativeLayout row is the click target for clickwuliu, not a child TextView, so a
    // tap anywhere inside it triggers the call.
    view = Utils.findRequiredView(source, R.id.rlayout_wuliu_detail, "field 'rlayoutWuliuDetail' and method 'clickwuliu'");
    target.rlayoutWuliuDetail = Utils.castView(view, R.id.rlayout_wuliu_detail, "field 'rlayoutWuliuDetail'", RelativeLayout.class);
    wuliuDetailListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwuliu();
      }
    });
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_apply_jieru, "field 'txtApplyJieru' and method 'clickjieru'");
    target.txtApplyJieru = Utils.castView(view, R.id.txt_apply_jieru, "field 'txtApplyJieru'", TextView.class);
    applyJieruListenerView = view;
    // A debounced listener: a second tap arriving before the main thread re-enables clicks is
    // ignored, so clickjieru is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickjieru();
      }
    });
    target.txtUnhandleTip = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_tip, "field 'txtUnhandleTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SHDBuyerHadSendActivity target = this.target;
    // Reads the field into a local and fails fast if it is null, so a repeated unbind throws
    // IllegalStateException rather than NullPointerException.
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

    // Listener views are cleared after the target's fields. The order does not matter for
    // correctness because these private fields hold their own references.
    titleBackListenerView.setOnClickListener(null);
    titleBackListenerView = null;
    wuliuDetailListenerView.setOnClickListener(null);
    wuliuDetailListenerView = null;
    applyJieruListenerView.setOnClickListener(null);
    applyJieruListenerView = null;
  }
}
