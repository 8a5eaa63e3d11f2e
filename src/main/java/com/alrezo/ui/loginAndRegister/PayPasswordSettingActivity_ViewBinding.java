/*
 * Connects a PayPasswordSettingActivity to its views. The constructor looks up each required view
 * by id under a root view, stores it in the activity's fields, and hooks the back and confirm
 * views to the activity's back() and sure() methods through debouncing click listeners. unbind()
 * reverses all of this and may succeed only once.
 */
package com.alrezo.ui.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PayPasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the bindings were already
   * released.
   */
  private PayPasswordSettingActivity target;

  /**
   * Kept so unbind() can detach the click listener that was set on the title_back view.
   */
  private View view2131298849;

  /**
   * Kept so unbind() can detach the click listener that was set on the sure view.
   */
  private View view2131298522;

  @UiThread
  public PayPasswordSettingActivity_ViewBinding(PayPasswordSettingActivity target) {
    // Uses the window's decor view as the lookup root, so each id below must exist in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordSettingActivity_ViewBinding(final PayPasswordSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched first as a plain View so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.pwdSure = Utils.findRequiredViewAsType(source, R.id.pwd_sure, "field 'pwdSure'", EditText.class);
    target.activityPasswordSetting = Utils.findRequiredViewAsType(source, R.id.activity_password_setting, "field 'activityPasswordSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'sure'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordSettingActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.pwd = null;
    target.pwdSure = null;
    target.activityPasswordSetting = null;
    target.sure = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
  }
}
