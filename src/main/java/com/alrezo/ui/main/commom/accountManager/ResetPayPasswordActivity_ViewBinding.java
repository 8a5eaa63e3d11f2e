/*
 * Connects ResetPayPasswordActivity's annotated fields and click methods to the views in its
 * layout, and later takes them apart. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one looks up each id, checks its type, stores it on the target, and
 * attaches debouncing click listeners for the back, send-code and confirm views. Those three views
 * are also kept in fields, so unbind can remove their listeners. unbind works once only, and a
 * second call throws.
 */
package com.alrezo.ui.main.commom.accountManager;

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

public class ResetPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private ResetPayPasswordActivity target;

  /**
   * These three fields hold the views that carry click listeners. The other bound views need no
   * field here, because unbind has no listener to remove from them.
   */
  private View view2131298849;

  private View view2131296664;

  private View view2131298522;

  /**
   * Because the root is the decor view, this must run after setContentView, as
   * ResetPayPasswordActivity.onCreate does.
   */
  @UiThread
  public ResetPayPasswordActivity_ViewBinding(ResetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(final ResetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // title_back is looked up once and serves both as the titleBack field and as the clickBack
    // trigger.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls the target method
    // once. The anonymous listener holds a reference to target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.etxtCode = Utils.findRequiredViewAsType(source, R.id.etxt_code, "field 'etxtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'sendCode'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'clickSure'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    target.passwordAgaint = Utils.findRequiredViewAsType(source, R.id.password_againt, "field 'passwordAgaint'", EditText.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.activityPayPassword = Utils.findRequiredViewAsType(source, R.id.activity_pay_password, "field 'activityPayPassword'", LinearLayout.class);
  }

  /**
   * The target reference is cleared first, so any later call fails the null check. Nulling the
   * fields releases the activity's hold on the views. Clearing the listeners releases the views'
   * hold on the activity through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.etxtCode = null;
    target.btnSendCode = null;
    target.sure = null;
    target.passwordAgaint = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.password = null;
    target.activityPayPassword = null;

    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
  }
}
