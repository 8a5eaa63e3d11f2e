/*
 * Binds the views of SDHUnhandleActivity's layout to its fields and sends three clicks (back,
 * modify apply, apply platform) to its methods. unbind undoes all of it. The constructor looks up
 * each required view by id, checks it against the field's declared type and stores it on the
 * target. Each clickable view is also kept in a private field, so unbind can still detach its
 * listener after the target's fields are nulled. Build the binding once, after the layout is set,
 * and call unbind at most once.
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

public class SDHUnhandleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the binding has already been cleared.
   */
  private SDHUnhandleActivity target;

  /**
   * Kept apart from target.titleBack because unbind nulls the target's fields before it detaches
   * the listeners.
   */
  private View titleBackListenerView;
  private View modifyApplyListenerView;
  private View applyPlatformListenerView;

  public SDHUnhandleActivity_ViewBinding(SDHUnhandleActivity target) {
    // Searches from the window's decor view. The activity's content view must already be set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SDHUnhandleActivity_ViewBinding(final SDHUnhandleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // in the hierarchy. castView throws the same way when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackListenerView = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a fast double tap reaches clickback only once.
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
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_modify_apply, "field 'txtModifyApply' and method 'clickmodify_apply'");
    target.txtModifyApply = Utils.castView(view, R.id.txt_modify_apply, "field 'txtModifyApply'", TextView.class);
    modifyApplyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmodify_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply'");
    target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
    applyPlatformListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply();
      }
    });
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SDHUnhandleActivity target = this.target;
    // this.target is cleared before any field, so a second call always stops here instead of
    // nulling fields again.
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

    // Each anonymous listener captured the target, so removing them stops these views from keeping
    // the activity reachable.
    titleBackListenerView.setOnClickListener(null);
    titleBackListenerView = null;
    modifyApplyListenerView.setOnClickListener(null);
    modifyApplyListenerView = null;
    applyPlatformListenerView.setOnClickListener(null);
    applyPlatformListenerView = null;
  }
}
