/*
 * Connects SHDPlatformRejectSellerActivity's annotated fields and its back-click method to views
 * under a root. The one-argument constructor takes the activity window's decor view as that root.
 * The two-argument one resolves each id, checks its class, stores it on the target and wires
 * title_back to clickback. unbind reverses all of it and may run only once.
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

public class SHDPlatformRejectSellerActivity_ViewBinding implements Unbinder {
  private SHDPlatformRejectSellerActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view later.
   */
  private View view2131298849;

  @UiThread
  public SHDPlatformRejectSellerActivity_ViewBinding(SHDPlatformRejectSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDPlatformRejectSellerActivity_ViewBinding(final SHDPlatformRejectSellerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if title_back is absent under source; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // processed, so a fast double tap does not call clickback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Each lookup both finds and type-checks its view. A missing id or wrong class fails right
    // here instead of leaving a null field for later code.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDPlatformRejectSellerActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtLiuyan = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetailProcessing = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
