/*
 * Binds SHDTKFailActivity's annotated views and its two click methods to the layout. Each view is
 * looked up by ID in the root, cast to the field's type and stored. The back button and the
 * contact-platform text also get debounced listeners that call clickback and
 * clickcontact_platform. unbind clears all eight fields and both listeners, and it may run only
 * once.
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

public class SHDTKFailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as spent.
   */
  private SHDTKFailActivity target;

  /**
   * Kept so unbind can detach the click listener after the fields are cleared.
   */
  private View titleBackView;

  private View txtContactPlatformView;

  @UiThread
  public SHDTKFailActivity_ViewBinding(SHDTKFailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDTKFailActivity_ViewBinding(final SHDTKFailActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID fails with the field-and-method description; the cast then requires a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    view = Utils.findRequiredView(source, R.id.txt_contact_platform, "field 'txtContactPlatform' and method 'clickcontact_platform'");
    target.txtContactPlatform = Utils.castView(view, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
    txtContactPlatformView = view;
    // Debounced, so rapid repeat taps do not start several service-info requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_platform();
      }
    });
    // Bound after the listeners; the order does not matter because each lookup is independent.
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDTKFailActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutCommomContent = null;
    target.txtContactPlatform = null;
    target.activityShouHouDetailProcessing = null;

    // Detaching the listeners removes the views' references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtContactPlatformView.setOnClickListener(null);
    txtContactPlatformView = null;
  }
}
