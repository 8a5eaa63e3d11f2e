/*
 * Fills SHDPlatformRejectActivity's view fields from its layout and makes the back bar call
 * clickback. The constructor resolves each id under a root view with a type check. unbind nulls
 * those fields and detaches the listener, throwing if it is called twice.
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

public class SHDPlatformRejectActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which relies on that to reject a repeat call.
   */
  private SHDPlatformRejectActivity target;

  private View titleBackView;

  public SHDPlatformRejectActivity_ViewBinding(SHDPlatformRejectActivity target) {
    // Requires the activity's content view to be in place, since lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SHDPlatformRejectActivity_ViewBinding(final SHDPlatformRejectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView reports a missing id by throwing, so this screen's layout must contain the
    // back bar.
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
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
    target.txtFailTip = Utils.findRequiredViewAsType(source, R.id.txt_fail_tip, "field 'txtFailTip'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // Last lookup; a failure here still leaves every field set above assigned.
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SHDPlatformRejectActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtLiuyan = null;
    target.txtFailTip = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetailProcessing = null;

    // Uses the binding's own reference, since target.titleBack is already null by now.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
