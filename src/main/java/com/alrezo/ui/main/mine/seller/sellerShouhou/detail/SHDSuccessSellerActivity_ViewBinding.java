/*
 * Binds the views of SHDSuccessSellerActivity's layout into the activity's fields through
 * ButterKnife, attaches two click handlers, and undoes both in unbind. The constructor looks up
 * each id under one source view and stores the result directly into the activity's package-visible
 * fields. It also keeps the two clickable views so their listeners can be removed later. A missing
 * id, or a view of another class, stops construction with an exception whose message names the
 * field. unbind may run once per binding: it nulls the activity's fields and the kept views.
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

public class SHDSuccessSellerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the binding as already
   * released.
   */
  private SHDSuccessSellerActivity target;

  /**
   * Kept only so unbind can detach the listener on the back view; txtContactPlatformView does the
   * same for the contact view.
   */
  private View titleBackView;

  private View txtContactPlatformView;

  @UiThread
  public SHDSuccessSellerActivity_ViewBinding(SHDSuccessSellerActivity target) {
    // Uses the activity window's decor view as the search root, so an id anywhere in the window
    // content resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDSuccessSellerActivity_ViewBinding(final SHDSuccessSellerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string goes into that error
    // message and names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so a double tap runs
    // clickback once.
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
    target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
    target.txtMoneyTowhereTip = Utils.findRequiredViewAsType(source, R.id.txt_money_towhere_tip, "field 'txtMoneyTowhereTip'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    target.llayoutMoneyTowhereTip = Utils.findRequiredViewAsType(source, R.id.llayout_money_towhere_tip, "field 'llayoutMoneyTowhereTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_contact_platform, "field 'txtContactPlatform' and method 'clickcontact_platform'");
    target.txtContactPlatform = Utils.castView(view, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
    txtContactPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_platform();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDSuccessSellerActivity target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtSuccessTip = null;
    target.txtReturnMoney = null;
    target.txtMoneyTowhereTip = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetailProcessing = null;
    target.llayoutMoneyTowhereTip = null;
    target.txtContactPlatform = null;

    // Listeners are removed before the kept references are dropped, because the anonymous
    // listeners capture the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtContactPlatformView.setOnClickListener(null);
    txtContactPlatformView = null;
  }
}
