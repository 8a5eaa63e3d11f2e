/*
 * Connects SDHUnhandleActivity's annotated fields to views in the inflated layout and routes
 * clicks on the back, modify and platform views to clickback, clickmodify_apply and clickapply.
 * The constructor looks each view up by id and fails if one is missing or has the wrong type.
 * unbind must then be called once to clear the fields and detach the three click listeners it
 * kept.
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

public class SDHUnhandleActivity_ViewBinding implements Unbinder {
  private SDHUnhandleActivity target;

  /**
   * Held so unbind can remove the back view's click listener; the other two View fields do the
   * same for the modify and platform views.
   */
  private View view2131298849;

  private View view2131299139;

  private View view2131298957;

  @UiThread
  public SDHUnhandleActivity_ViewBinding(SDHUnhandleActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDHUnhandleActivity_ViewBinding(final SDHUnhandleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run a posted re-enable, so a fast double tap calls clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without click handlers are only looked up and cast to the declared type.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_modify_apply, "field 'txtModifyApply' and method 'clickmodify_apply'");
    target.txtModifyApply = Utils.castView(view, R.id.txt_modify_apply, "field 'txtModifyApply'", TextView.class);
    view2131299139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmodify_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply'");
    target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
    view2131298957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply();
      }
    });
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDHUnhandleActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutCommomContent = null;
    target.txtModifyApply = null;
    target.txtApplyPlatform = null;
    target.activityShouHouDetailProcessing = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131299139.setOnClickListener(null);
    view2131299139 = null;
    view2131298957.setOnClickListener(null);
    view2131298957 = null;
  }
}
