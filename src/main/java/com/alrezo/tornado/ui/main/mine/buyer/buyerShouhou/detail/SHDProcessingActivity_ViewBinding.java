/*
 * Binds SHDProcessingActivity's layout views to its fields and wires four tappable views: back,
 * modify, cancel and apply, which call clickback, clickmodify_apply, clickcancle_apply and
 * clickapply. Each tappable view is found once, cast into its field, remembered in a private field
 * and given a debounced listener. Plain views are only looked up and cast. unbind nulls every
 * field, then uses the remembered views to remove all four listeners; a second call throws.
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

public class SHDProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which makes that null the marker of a
   * finished binding.
   */
  private SHDProcessingActivity target;

  private View titleBackView;

  /**
   * This and the two fields below, like titleBackView, keep the clickable views so unbind can
   * detach their listeners after the activity's fields are nulled.
   */
  private View modifyApplyView;

  private View cancleApplyView;

  private View applyPlatformView;

  public SHDProcessingActivity_ViewBinding(SHDProcessingActivity target) {
    // Looks up views from the decor view, so setContentView must already have run; a missing id
    // throws IllegalStateException naming the field and method.
    this(target, target.getWindow().getDecorView());
  }

  public SHDProcessingActivity_ViewBinding(final SHDProcessingActivity target, View source) {
    this.target = target;

    View view;
    // The single local view is reused for each clickable control: it is found, cast into the
    // target field, saved in its own binding field, then given a listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across listeners, so a tap that
    // arrives before the flag resets on the main thread is ignored, even when it lands on a
    // different control.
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
    target.llayoutJintuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan, "field 'llayoutJintuikuan'", LinearLayout.class);
    target.llayoutTuiohuotuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_tuiohuotuikuan, "field 'llayoutTuiohuotuikuan'", LinearLayout.class);
    target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // The modify control is found, cast to TextView and given a listener that calls
    // clickmodify_apply.
    view = Utils.findRequiredView(source, R.id.txt_modify_apply, "field 'txtModifyApply' and method 'clickmodify_apply'");
    target.txtModifyApply = Utils.castView(view, R.id.txt_modify_apply, "field 'txtModifyApply'", TextView.class);
    modifyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmodify_apply();
      }
    });
    // Same pattern for the cancel control, which forwards to clickcancle_apply.
    view = Utils.findRequiredView(source, R.id.txt_cancle_apply, "field 'txtCancleApply' and method 'clickcancle_apply'");
    target.txtCancleApply = Utils.castView(view, R.id.txt_cancle_apply, "field 'txtCancleApply'", TextView.class);
    cancleApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancle_apply();
      }
    });
    // On this screen the apply control forwards to clickapply.
    view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply'");
    target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
    applyPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply();
      }
    });
    // Plain lookups resume after the clickable views; if any of them throws, the three listeners
    // above remain attached.
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    target.txtUphandleTimeTuikuan = Utils.findRequiredViewAsType(source, R.id.txt_uphandle_time_tuikuan, "field 'txtUphandleTimeTuikuan'", TextView.class);
    target.txtUphandleTimeTuihuotuikuan = Utils.findRequiredViewAsType(source, R.id.txt_uphandle_time_tuihuotuikuan, "field 'txtUphandleTimeTuihuotuikuan'", TextView.class);
  }

  @Override
  public void unbind() {
    SHDProcessingActivity target = this.target;
    // A second unbind arrives with target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.llayoutJintuikuan = null;
    target.llayoutTuiohuotuikuan = null;
    target.llayoutHuanhuo = null;
    target.rlayoutCommomContent = null;
    target.txtModifyApply = null;
    target.txtCancleApply = null;
    target.txtApplyPlatform = null;
    target.activityShouHouDetailProcessing = null;
    target.txtUphandleTimeTuikuan = null;
    target.txtUphandleTimeTuihuotuikuan = null;

    // Detaches the four listeners in the order they were attached. Each reference is nulled right
    // after, so the binding no longer holds the views or the anonymous listeners that captured the
    // activity.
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
