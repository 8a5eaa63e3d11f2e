/*
 * Connects SHDSuccessActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view by ID in the given root, which defaults to the window's
 * decor view, casts it to the field's type and stores it on the activity. For the back button, the
 * money-direction button and the contact-platform text, it also installs debounced click listeners
 * that call clickback, clickmoney_direction and clickcontact_platform. unbind undoes all of this
 * exactly once: it clears every field and listener and throws on a second call.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SHDSuccessActivity target;

  /**
   * Clickable views are kept separately so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View titleBackView;

  private View btnMoneyDirectionView;

  private View txtContactPlatformView;

  @UiThread
  public SHDSuccessActivity_ViewBinding(SHDSuccessActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDSuccessActivity_ViewBinding(final SHDSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the ID is absent; castView then checks
    // that the view is a RelativeLayout. A single lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap does not
    // call clickback twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without click handlers are found and cast in a single call; a missing ID or a wrong
    // type fails here with the field name in the message.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
    target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // Same pattern as the back button: the Button is bound and its clicks are routed to
    // clickmoney_direction.
    view = Utils.findRequiredView(source, R.id.btn_money_direction, "field 'btnMoneyDirection' and method 'clickmoney_direction'");
    target.btnMoneyDirection = Utils.castView(view, R.id.btn_money_direction, "field 'btnMoneyDirection'", Button.class);
    btnMoneyDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmoney_direction();
      }
    });
    target.activityShouHouDetialSuccessJintuikuan = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detial_success_jintuikuan, "field 'activityShouHouDetialSuccessJintuikuan'", RelativeLayout.class);
    target.llayoutTuikuanTuihuotuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_tuikuan_tuihuotuikuan, "field 'llayoutTuikuanTuihuotuikuan'", LinearLayout.class);
    target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
    target.txtMoneyTowhereTip = Utils.findRequiredViewAsType(source, R.id.txt_money_towhere_tip, "field 'txtMoneyTowhereTip'", TextView.class);
    // The contact-platform text is clickable; it routes to clickcontact_platform, which starts the
    // service-info request.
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
    SHDSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.txtSuccessTip = null;
    target.txtReturnMoney = null;
    target.rlayoutCommomContent = null;
    target.btnMoneyDirection = null;
    target.activityShouHouDetialSuccessJintuikuan = null;
    target.llayoutTuikuanTuihuotuikuan = null;
    target.llayoutHuanhuo = null;
    target.txtMoneyTowhereTip = null;
    target.txtContactPlatform = null;

    // Removing the listeners drops the views' references to the target activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnMoneyDirectionView.setOnClickListener(null);
    btnMoneyDirectionView = null;
    txtContactPlatformView.setOnClickListener(null);
    txtContactPlatformView = null;
  }
}
