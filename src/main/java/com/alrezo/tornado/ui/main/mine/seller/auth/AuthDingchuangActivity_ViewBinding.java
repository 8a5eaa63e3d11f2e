/*
 * Binds the views of AuthDingchuangActivity's layout to the activity's fields, including a
 * WebView, an end-time text and a failure-message text. The constructor finds each id under a root
 * view and wires debounced clicks: the back button calls clickBack, the notice text calls xuzhi
 * and the auth button calls authen. unbind nulls the same fields, detaches those three listeners
 * and clears the target, so it can succeed only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuthDingchuangActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind relies on it to reject a second
   * call.
   */
  private AuthDingchuangActivity target;

  /**
   * These three view references outlive the activity's fields during unbind, so the listeners can
   * still be detached after the fields are nulled.
   */
  private View titleBackView;

  private View txtXuzhiView;

  private View btnAuthenView;

  /**
   * Searches from the window's decor view, so the layout must already be inflated into the
   * activity, or the required lookups throw IllegalStateException.
   */
  public AuthDingchuangActivity_ViewBinding(AuthDingchuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthDingchuangActivity_ViewBinding(final AuthDingchuangActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast both throw, quoting this description, if the id is missing or the view is
    // not a RelativeLayout.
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
    // On this screen the auth button is routed to authen.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'authen'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    btnAuthenView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authen();
      }
    });
    // The WebView is only assigned to a field; no settings or client are applied here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, R.id.text_view_fail_message, "field 'mTextViewFailMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthDingchuangActivity target = this.target;
    // Calling unbind twice throws, because this.target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.webView = null;
    target.txtEndTime = null;
    target.mTextViewFailMessage = null;

    // Removing the listeners breaks the link from each retained view back to the activity through
    // the captured target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtXuzhiView.setOnClickListener(null);
    txtXuzhiView = null;
    btnAuthenView.setOnClickListener(null);
    btnAuthenView = null;
  }
}
