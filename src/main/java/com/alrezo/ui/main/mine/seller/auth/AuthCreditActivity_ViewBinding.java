/*
 * ButterKnife.bind in AuthCreditActivity.onCreate builds this class to fill the activity's view
 * fields and hook up three click handlers. The constructor finds each view by id under a root
 * view, casts it and stores it on the activity. For the back, notice and submit views it also
 * attaches debouncing listeners that call clickBack, xuzhi and clickAuth, and keeps the views.
 * unbind clears the fields and those listeners, and throws if called a second time.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AuthCreditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null makes a second unbind throw.
   */
  private AuthCreditActivity target;

  /**
   * Kept only so unbind can detach the three listeners, each of which captures the activity.
   */
  private View titleBackView;

  private View xuzhiView;

  private View authenView;

  @UiThread
  public AuthCreditActivity_ViewBinding(AuthCreditActivity target) {
    // Searches from the window's decor view, covering the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCreditActivity_ViewBinding(final AuthCreditActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast separately so the same view can also take the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // Looks up the other-pictures container by its "content1" id, the same container that initView
    // adds the other-pictures fragment to.
    target.rlayoutOrtherPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_orther_pic_content1, "field 'rlayoutOrtherPicContent'", RelativeLayout.class);
    target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
    target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
    target.txtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
    xuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuzhi();
      }
    });
    // The submit button is routed to clickAuth, which runs the three non-empty checks before
    // submitting.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuth'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    authenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuth();
      }
    });
    target.activityCertificate = Utils.findRequiredViewAsType(source, R.id.activity_certificate, "field 'activityCertificate'", LinearLayout.class);
    // The personal and company containers are bound as fields as well; initView adds fragments
    // into them by these ids.
    target.rlayoutGerenPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_geren_pic_content, "field 'rlayoutGerenPicContent'", RelativeLayout.class);
    target.rlayoutQiyePicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_qiye_pic_content, "field 'rlayoutQiyePicContent'", RelativeLayout.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCreditActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutOrtherPicContent = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.activityCertificate = null;
    target.rlayoutGerenPicContent = null;
    target.rlayoutQiyePicContent = null;
    target.txtEndTime = null;

    // Listeners are detached before the view references are dropped, breaking the path from these
    // views to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    xuzhiView.setOnClickListener(null);
    xuzhiView = null;
    authenView.setOnClickListener(null);
    authenView = null;
  }
}
