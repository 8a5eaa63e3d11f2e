/*
 * Binds SHDRejectActivity's layout views to its fields and connects four tappable views to the
 * activity: back calls clickback, modify calls clickmodify_apply, cancel calls clickcancle_apply,
 * and apply calls clickapply_platform. The constructor binds everything in one pass, throwing at
 * the first missing or wrongly typed view. unbind clears all fields and removes the listeners
 * through the views kept here. After that the binding is spent, and a repeat call throws.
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

public class SHDRejectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run, which is how repeat calls are caught.
   */
  private SHDRejectActivity target;

  private View titleBackView;

  /**
   * This field and the next two hold the clickable views independently of the activity's fields,
   * so their listeners can still be removed after those fields are nulled.
   */
  private View modifyApplyView;

  private View cancleApplyView;

  private View applyPlatformView;

  public SHDRejectActivity_ViewBinding(SHDRejectActivity target) {
    // The decor view contains the content view only after setContentView, so bind after that call.
    this(target, target.getWindow().getDecorView());
  }

  public SHDRejectActivity_ViewBinding(final SHDRejectActivity target, View source) {
    this.target = target;

    View view;
    // The description passed here appears in the exception if the back bar is missing from this
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The listener captures the final target; debouncing ignores a second tap that arrives before
    // ButterKnife's shared reset runs on the main thread.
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
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.rlayoutLiuyan = Utils.findRequiredViewAsType(source, R.id.rlayout_liuyan, "field 'rlayoutLiuyan'", RelativeLayout.class);
    target.txtTipTime = Utils.findRequiredViewAsType(source, R.id.txt_tip_time, "field 'txtTipTime'", TextView.class);
    target.llayoutJintuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan, "field 'llayoutJintuikuan'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // Each clickable control follows the same steps: require the view, cast it to TextView,
    // remember it, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.txt_modify_apply, "field 'txtModifyApply' and method 'clickmodify_apply'");
    target.txtModifyApply = Utils.castView(view, R.id.txt_modify_apply, "field 'txtModifyApply'", TextView.class);
    modifyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmodify_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle_apply, "field 'txtCancleApply' and method 'clickcancle_apply'");
    target.txtCancleApply = Utils.castView(view, R.id.txt_cancle_apply, "field 'txtCancleApply'", TextView.class);
    cancleApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancle_apply();
      }
    });
    // Here the apply control forwards to clickapply_platform, so the activity must provide that
    // method.
    view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply_platform'");
    target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
    applyPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply_platform();
      }
    });
    // Final lookup; if it throws, fields set earlier stay assigned and all four listeners stay
    // attached.
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SHDRejectActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.bigTitle = null;
    target.txtLiuyan = null;
    target.rlayoutLiuyan = null;
    target.txtTipTime = null;
    target.llayoutJintuikuan = null;
    target.rlayoutCommomContent = null;
    target.txtModifyApply = null;
    target.txtCancleApply = null;
    target.txtApplyPlatform = null;
    target.activityShouHouDetailProcessing = null;

    // Removing each listener and dropping each view reference means neither the views nor the
    // listeners that captured the activity are reachable from this binding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    modifyApplyView.setOnClickListener(null);
    modifyApplyView = null;
    cancleApplyView.setOnClickListener(null);
    cancleApplyView = null;
    applyPlatformView.setOnClickListener(null);
    applyPlatformView = null;
  }
}
