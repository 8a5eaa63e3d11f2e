/*
 * Connects SHDTKFailSellerActivity's annotated fields to views found under a root view, and sends
 * clicks on the back and contact-platform views to clickback and clickcontact_platform. The
 * one-argument constructor uses the window's decor view as that root. Each required lookup fails
 * with an exception if the id is missing or the view has the wrong type, and the quoted text names
 * the field in the message. unbind reverses the binding exactly once.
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

public class SHDTKFailSellerActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private SHDTKFailSellerActivity target;

  /**
   * These two views are kept so that unbind can remove the click listeners it set on them.
   */
  private View titleBackView;

  private View txtContactPlatformView;

  @UiThread
  public SHDTKFailSellerActivity_ViewBinding(SHDTKFailSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDTKFailSellerActivity_ViewBinding(final SHDTKFailSellerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // pending, so a fast double tap calls clickback only once.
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
    target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // The same local view is reused for the second clickable view, after titleBack has been stored
    // in titleBackView.
    view = Utils.findRequiredView(source, R.id.txt_contact_platform, "field 'txtContactPlatform' and method 'clickcontact_platform'");
    target.txtContactPlatform = Utils.castView(view, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
    txtContactPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_platform();
      }
    });
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDTKFailSellerActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtSuccessTip = null;
    target.rlayoutCommomContent = null;
    target.txtContactPlatform = null;
    target.activityShouHouDetailProcessing = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtContactPlatformView.setOnClickListener(null);
    txtContactPlatformView = null;
  }
}
