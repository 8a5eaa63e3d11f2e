/*
 * Wires an AuthCompanyActivity's views and click handlers to the activity's fields, and undoes
 * that wiring in unbind. The constructor looks up each view by id under a root view, casts it to
 * the field's type and stores it on the target. For the four clickable views it also keeps its own
 * reference, so unbind can detach their listeners. unbind nulls the target first, which turns a
 * second call into an IllegalStateException.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuthCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private AuthCompanyActivity target;

  /**
   * These four view references exist only so unbind can remove the click listeners, which capture
   * the target.
   */
  private View titleBackView;

  private View licenseView;

  private View xuzhiView;

  private View authenView;

  @UiThread
  public AuthCompanyActivity_ViewBinding(AuthCompanyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCompanyActivity_ViewBinding(final AuthCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rlayoutOrtherPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_orther_pic_content, "field 'rlayoutOrtherPicContent'", RelativeLayout.class);
    // The view is found and cast in two steps because the same untyped view also receives the
    // click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap, so one quick double tap leads to
    // a single clickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.etxtQiyeName = Utils.findRequiredViewAsType(source, R.id.etxt_qiye_name, "field 'etxtQiyeName'", EditText.class);
    target.tagCard = Utils.findRequiredViewAsType(source, R.id.tag_card, "field 'tagCard'", TextView.class);
    target.etxtXinyongDaima = Utils.findRequiredViewAsType(source, R.id.etxt_xinyong_daima, "field 'etxtXinyongDaima'", EditText.class);
    // The licence image is both a bound field and a click target that calls clickLicense.
    view = Utils.findRequiredView(source, R.id.iview_license, "field 'iviewLicense' and method 'clickLicense'");
    target.iviewLicense = Utils.castView(view, R.id.iview_license, "field 'iviewLicense'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicense();
      }
    });
    target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
    target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
    // The notice text view is bound and made clickable, calling xuzhi on tap.
    view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
    target.txtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
    xuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuzhi();
      }
    });
    // The submit button's tap is routed to clickAuthen through the same debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuthen'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    authenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthen();
      }
    });
    target.activityCertificate = Utils.findRequiredViewAsType(source, R.id.activity_certificate, "field 'activityCertificate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCompanyActivity target = this.target;
    // Guards against unbinding twice; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later unbind fails fast instead of running
    // again.
    this.target = null;

    // Nulling every bound field drops the activity's references to views of its old layout.
    target.rlayoutOrtherPicContent = null;
    target.titleBack = null;
    target.txtEndTime = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.tagName = null;
    target.etxtQiyeName = null;
    target.tagCard = null;
    target.etxtXinyongDaima = null;
    target.iviewLicense = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.activityCertificate = null;

    // Listeners are removed before their views are released, so the views no longer hold the
    // anonymous listeners that capture the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    xuzhiView.setOnClickListener(null);
    xuzhiView = null;
    authenView.setOnClickListener(null);
    authenView = null;
  }
}
