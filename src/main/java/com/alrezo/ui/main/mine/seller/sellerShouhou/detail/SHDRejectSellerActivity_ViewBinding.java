/*
 * Connects SHDRejectSellerActivity's annotated fields and its back-click method to views under a
 * root view. The single-argument constructor uses the activity window's decor view. The other
 * finds every required id, checks its class, assigns it and hooks title_back to clickback. unbind
 * nulls the same fields and detaches the listener, and it may be called only once.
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

public class SHDRejectSellerActivity_ViewBinding implements Unbinder {
  private SHDRejectSellerActivity target;

  /**
   * Retained solely so unbind can clear the back view's click listener.
   */
  private View view2131298849;

  @UiThread
  public SHDRejectSellerActivity_ViewBinding(SHDRejectSellerActivity target) {
    // Lookup starts from the decor view, so the activity's content view must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDRejectSellerActivity_ViewBinding(final SHDRejectSellerActivity target, View source) {
    this.target = target;

    View view;
    // Throws when title_back is missing; the description text identifies the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // Debounced so rapid repeated taps on the back view produce one clickback call, not several
    // finish calls.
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
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    // This activity's layout must also contain llayout_liuyan and txt_unhandle_time, or binding
    // throws here instead of leaving the fields null.
    target.llayoutLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_liuyan, "field 'llayoutLiuyan'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    target.txtUnhandleTime = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_time, "field 'txtUnhandleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDRejectSellerActivity target = this.target;
    // target is cleared first, so calling unbind a second time raises an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtLiuyan = null;
    target.llayoutLiuyan = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetailProcessing = null;
    target.txtUnhandleTime = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
