/*
 * Binds SHDTHTKFailActivity's views by id into the activity's fields through ButterKnife, attaches
 * debounced click handlers to the back and contact views, and undoes both in unbind. Each lookup
 * runs under one source view. A lookup throws, with a message naming the field, if the id is
 * absent or the view has another class. The two clickable views are also kept here, because unbind
 * needs them to remove listeners after the activity's fields are cleared.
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

public class SHDTHTKFailActivity_ViewBinding implements Unbinder {
  private SHDTHTKFailActivity target;

  private View titleBackView;

  private View txtContactPlatformView;

  @UiThread
  public SHDTHTKFailActivity_ViewBinding(SHDTHTKFailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window content
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDTHTKFailActivity_ViewBinding(final SHDTHTKFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debounced listener ignores rapid repeat taps, so a burst of taps on back runs clickback,
    // and so finish, once.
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
    // The description names both the field and clickcontact_platform, so a missing view reports
    // both of its dependents.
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
    // Fills the label that the fragment's sale-state callback writes to. The id must exist in the
    // bound layout, or construction fails here.
    target.mTextViewSaleState = Utils.findRequiredViewAsType(source, R.id.text_view_sale_state, "field 'mTextViewSaleState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDTHTKFailActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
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
    target.mTextViewSaleState = null;

    // Detaching first stops the anonymous handlers, which capture the activity, from firing or
    // keeping it reachable through these views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtContactPlatformView.setOnClickListener(null);
    txtContactPlatformView = null;
  }
}
