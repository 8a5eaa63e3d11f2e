/*
 * Wires SHDProcessingActivity's annotated view fields and click methods to its layout. The
 * constructor looks up each id under a root view, casts it to the field's type and assigns it to
 * the activity. For the four clickable views it also keeps the view and attaches a debouncing
 * listener that calls the matching activity method. unbind reverses all of this: it nulls every
 * field, removes the listeners and can run only once.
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

public class SHDProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SHDProcessingActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View titleBackView;
  private View txtModifyApplyView;
  private View txtCancleApplyView;
  private View txtApplyPlatformView;

  @UiThread
  public SHDProcessingActivity_ViewBinding(SHDProcessingActivity target) {
    // With no explicit root, views are looked up in the window's decor view, which covers the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDProcessingActivity_ViewBinding(final SHDProcessingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message,
    // so layout mismatches fail at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // handled, so clickback runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that have no click method.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.llayoutJintuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan, "field 'llayoutJintuikuan'", LinearLayout.class);
    target.llayoutTuiohuotuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_tuiohuotuikuan, "field 'llayoutTuiohuotuikuan'", LinearLayout.class);
    target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_modify_apply, "field 'txtModifyApply' and method 'clickmodify_apply'");
    target.txtModifyApply = Utils.castView(view, R.id.txt_modify_apply, "field 'txtModifyApply'", TextView.class);
    txtModifyApplyView = view;
    // Tapping modify calls clickmodify_apply, which may open the edit form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmodify_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle_apply, "field 'txtCancleApply' and method 'clickcancle_apply'");
    target.txtCancleApply = Utils.castView(view, R.id.txt_cancle_apply, "field 'txtCancleApply'", TextView.class);
    txtCancleApplyView = view;
    // Tapping withdraw calls clickcancle_apply, which shows the confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancle_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply'");
    target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
    txtApplyPlatformView = view;
    // Tapping the platform button calls clickapply, which only shows a toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply();
      }
    });
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    // The two countdown labels are bound as required views, so both must exist in the layout even
    // though only one is shown for a given type.
    target.txtUphandleTimeTuikuan = Utils.findRequiredViewAsType(source, R.id.txt_uphandle_time_tuikuan, "field 'txtUphandleTimeTuikuan'", TextView.class);
    target.txtUphandleTimeTuihuotuikuan = Utils.findRequiredViewAsType(source, R.id.txt_uphandle_time_tuihuotuikuan, "field 'txtUphandleTimeTuihuotuikuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDProcessingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the activity is gone.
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

    // Clearing each listener breaks the link from the view back to the activity through the
    // anonymous class.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtModifyApplyView.setOnClickListener(null);
    txtModifyApplyView = null;
    txtCancleApplyView.setOnClickListener(null);
    txtCancleApplyView = null;
    txtApplyPlatformView.setOnClickListener(null);
    txtApplyPlatformView = null;
  }
}
