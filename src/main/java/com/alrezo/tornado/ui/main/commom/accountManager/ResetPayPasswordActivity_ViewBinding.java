/*
 * Binds ResetPayPasswordActivity's layout to its fields: the code and password inputs, a tip
 * label, the title-bar parts and the page's root LinearLayout. It also gives the back, send-code
 * and confirm controls debouncing listeners that forward to clickBack, sendCode and clickSure. The
 * constructor resolves each view by id, checks its type and stores it on the activity. Only the
 * three clicked views are also kept locally. unbind, allowed once, nulls all twelve activity
 * fields, then detaches those three listeners through the local copies.
 */
package com.alrezo.tornado.ui.main.commom.accountManager;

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

public class ResetPayPasswordActivity_ViewBinding implements Unbinder {
  private ResetPayPasswordActivity target;

  /**
   * Local copies let unbind reach the clicked views after the activity's references are cleared.
   */
  private View titleBackView;
  private View sendCodeView;
  private View sureView;

  public ResetPayPasswordActivity_ViewBinding(ResetPayPasswordActivity target) {
    // Resolves ids from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPayPasswordActivity_ViewBinding(final ResetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this field-and-method description when the id is absent; castView throws if it
    // is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // A debounced click runs clickBack once per burst of taps; further clicks wait until the main
    // thread re-enables the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.etxtCode = Utils.findRequiredViewAsType(source, R.id.etxt_code, "field 'etxtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'sendCode'");
    // The send-code control only needs to be a TextView, so a plain text label or a Button both
    // bind.
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // The confirm button must be a Button; its clicks go through the same debouncing as the others
    // before reaching clickSure.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'clickSure'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    // The remaining lookups are field-only; any one missing id aborts construction with an
    // exception, leaving the views bound so far assigned.
    target.passwordAgaint = Utils.findRequiredViewAsType(source, R.id.password_againt, "field 'passwordAgaint'", EditText.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.textViewTip = Utils.findRequiredViewAsType(source, R.id.textViewTip, "field 'textViewTip'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The page's root LinearLayout is bound too, so the activity can reach the whole layout.
    target.activityPayPassword = Utils.findRequiredViewAsType(source, R.id.activity_pay_password, "field 'activityPayPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPayPasswordActivity target = this.target;
    // Because target is set to null right after this check, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.etxtCode = null;
    target.btnSendCode = null;
    target.sure = null;
    target.passwordAgaint = null;
    target.titleCenter = null;
    target.textViewTip = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.password = null;
    target.activityPayPassword = null;

    // Listeners are cleared last via the saved views, releasing the anonymous listeners that still
    // reference target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
