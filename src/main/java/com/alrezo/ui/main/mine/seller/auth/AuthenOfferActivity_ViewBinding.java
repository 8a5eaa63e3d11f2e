/*
 * Binds AuthenOfferActivity's view fields to views found by id under a root view, and connects
 * four of those views to click methods on the activity. The unbind method later undoes both steps.
 * The constructor looks up each id, checks the view's type and stores it in the activity's field.
 * The four clickable views are also kept in fields of this object, so unbind can detach their
 * listeners after it has released the activity. Binding must happen after the layout is set, and
 * unbind may be called only once.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuthenOfferActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AuthenOfferActivity target;

  /**
   * Kept only so unbind can remove the click listener from the title_back view. The other three
   * View fields below do the same for their views.
   */
  private View titleBackView;

  private View xuzhiView;

  private View authenView;

  private View yaoyuexieyiView;

  @UiThread
  public AuthenOfferActivity_ViewBinding(AuthenOfferActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenOfferActivity_ViewBinding(final AuthenOfferActivity target, View source) {
    this.target = target;

    View view;
    // If title_back is absent, findRequiredView throws an IllegalStateException that names the
    // field and method in this description. A layout edit that drops an id therefore fails at bind
    // time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    // castView throws if the found view is not a RelativeLayout. Changing the tag in the layout
    // therefore requires changing the field type in the activity too.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Plain lookups with a type check and no listener. These only give the activity direct
    // references to the views.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNameTag = Utils.findRequiredViewAsType(source, R.id.txt_name_tag, "field 'txtNameTag'", TextView.class);
    target.etxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxtName'", EditText.class);
    target.txtAddressTag = Utils.findRequiredViewAsType(source, R.id.txt_address_tag, "field 'txtAddressTag'", TextView.class);
    target.etxtAddress = Utils.findRequiredViewAsType(source, R.id.etxt_address, "field 'etxtAddress'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.txtPhoneTag = Utils.findRequiredViewAsType(source, R.id.txt_phone_tag, "field 'txtPhoneTag'", TextView.class);
    target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
    target.txtQqTag = Utils.findRequiredViewAsType(source, R.id.txt_qq_tag, "field 'txtQqTag'", TextView.class);
    target.etxtQq = Utils.findRequiredViewAsType(source, R.id.etxt_qq, "field 'etxtQq'", EditText.class);
    target.txtWxTag = Utils.findRequiredViewAsType(source, R.id.txt_wx_tag, "field 'txtWxTag'", TextView.class);
    target.etxtWx = Utils.findRequiredViewAsType(source, R.id.etxt_wx, "field 'etxtWx'", EditText.class);
    target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
    target.txtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
    xuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuzhi();
      }
    });
    // A tap on btn_authen reaches clickAuthen only through this listener. No listener is
    // registered here for the checkbox bound next.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuthen'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    authenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthen();
      }
    });
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    target.btnCheck1 = Utils.findRequiredViewAsType(source, R.id.btn_check1, "field 'btnCheck1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_yaoyuexieyi, "field 'txtYaoyuexieyi' and method 'xieyi'");
    target.txtYaoyuexieyi = Utils.castView(view, R.id.txt_yaoyuexieyi, "field 'txtYaoyuexieyi'", TextView.class);
    yaoyuexieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    target.activityAuthenYy = Utils.findRequiredViewAsType(source, R.id.activity_authen_yy, "field 'activityAuthenYy'", LinearLayout.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.mTxtXieYi = Utils.findRequiredViewAsType(source, R.id.txt_xie_yi, "field 'mTxtXieYi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenOfferActivity target = this.target;
    // The null check comes before any field is touched. A second unbind therefore fails with this
    // message instead of a NullPointerException from the already-nulled listener view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be collected even if the activity instance
    // outlives its window.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtNameTag = null;
    target.etxtName = null;
    target.txtAddressTag = null;
    target.etxtAddress = null;
    target.addressLayout = null;
    target.txtPhoneTag = null;
    target.etxtPhone = null;
    target.txtQqTag = null;
    target.etxtQq = null;
    target.txtWxTag = null;
    target.etxtWx = null;
    target.txtAuthMoneyTip = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.cbox = null;
    target.btnCheck1 = null;
    target.txtYaoyuexieyi = null;
    target.activityAuthenYy = null;
    target.txtEndTime = null;
    target.mTxtXieYi = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through the captured target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    xuzhiView.setOnClickListener(null);
    xuzhiView = null;
    authenView.setOnClickListener(null);
    authenView = null;
    yaoyuexieyiView.setOnClickListener(null);
    yaoyuexieyiView = null;
  }
}
