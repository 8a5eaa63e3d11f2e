/*
 * Binds SHDTHTKFailSellerActivity's views by id into the activity's fields through ButterKnife,
 * attaches debounced click handlers to the back and contact views, and reverses both in unbind.
 * All lookups run under one source view. A missing id, or a view of an unexpected class, throws
 * during construction with a message naming the field. The two clickable views are kept in this
 * object because unbind must clear their listeners after it nulls the activity's fields.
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

public class SHDTHTKFailSellerActivity_ViewBinding implements Unbinder {
  private SHDTHTKFailSellerActivity target;

  private View titleBackView;

  private View txtContactPlatformView;

  @UiThread
  public SHDTHTKFailSellerActivity_ViewBinding(SHDTHTKFailSellerActivity target) {
    // Searches from the window's decor view, so any id in the window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDTHTKFailSellerActivity_ViewBinding(final SHDTHTKFailSellerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Repeat taps that arrive too quickly are dropped, so back runs clickback once per burst.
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
    // txtSuccessTip must exist in the bound layout; if the id is absent, this throws with the
    // field named in the message.
    target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // The message names the field and clickcontact_platform, so one missing view reports both of
    // its users.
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
    SHDTHTKFailSellerActivity target = this.target;
    // The first call nulls target, so a second call throws instead of clearing anything twice.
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

    // Removing listeners before dropping the references keeps the activity-capturing handlers from
    // outliving the binding through these views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtContactPlatformView.setOnClickListener(null);
    txtContactPlatformView = null;
  }
}
