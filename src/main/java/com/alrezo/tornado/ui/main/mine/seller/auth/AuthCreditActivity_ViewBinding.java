/*
 * Binds the views of AuthCreditActivity's layout to the activity's fields and sends clicks on
 * three of them to the activity's methods, using ButterKnife's Utils lookups. The constructor
 * finds each id under a root view and stores the result on the target. For the back button, the
 * notice text and the auth button it also keeps the view in a private field and attaches a
 * debouncing listener that calls clickBack, xuzhi or clickAuth. unbind undoes all of this once: it
 * nulls every bound field, detaches the three listeners and drops the target, so a second call
 * fails.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alrezo.tornado.R;

public class AuthCreditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private AuthCreditActivity target;

  /**
   * Kept apart from target.titleBack because unbind nulls the activity's fields first and still
   * needs this reference to remove the listener; the two fields below serve the same purpose.
   */
  private View titleBackView;

  private View txtXuzhiView;

  private View btnAuthenView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  public AuthCreditActivity_ViewBinding(AuthCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthCreditActivity_ViewBinding(final AuthCreditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when no view with
    // the id exists under source; castView throws likewise if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been released
    // on the main thread, so a fast double tap reaches clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; views bound this way only fill
    // fields and get no listener.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
    target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
    target.txtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
    txtXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuth'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    btnAuthenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuth();
      }
    });
    target.activityCertificate = Utils.findRequiredViewAsType(source, R.id.activity_certificate, "field 'activityCertificate'", LinearLayout.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, R.id.text_view_fail_message, "field 'mTextViewFailMessage'", TextView.class);
    // The three photo-picker layouts are bound as plain fields; this binding attaches no listeners
    // to them.
    target.mSelectCreditReportLayout = Utils.findRequiredViewAsType(source, R.id.select_credit_report_layout, "field 'mSelectCreditReportLayout'", BGASortableNinePhotoLayout.class);
    target.mSelectCompanyReportLayout = Utils.findRequiredViewAsType(source, R.id.select_company_report_layout, "field 'mSelectCompanyReportLayout'", BGASortableNinePhotoLayout.class);
    target.mSelectOtherPictureLayout = Utils.findRequiredViewAsType(source, R.id.select_other_picture_layout, "field 'mSelectOtherPictureLayout'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    AuthCreditActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its view references after unbinding.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.activityCertificate = null;
    target.txtEndTime = null;
    target.mTextViewFailMessage = null;
    target.mSelectCreditReportLayout = null;
    target.mSelectCompanyReportLayout = null;
    target.mSelectOtherPictureLayout = null;

    // The anonymous listeners capture the activity, so they are removed to stop the retained views
    // from calling back into it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtXuzhiView.setOnClickListener(null);
    txtXuzhiView = null;
    btnAuthenView.setOnClickListener(null);
    btnAuthenView = null;
  }
}
