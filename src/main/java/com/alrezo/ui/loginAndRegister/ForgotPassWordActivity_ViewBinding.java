/*
 * Binds ForgotPassWordActivity's twelve annotated views by id and wires up its three click
 * handlers. For the back, get-code and sure views, the constructor looks up the view once, casts
 * it into the field and keeps it in a private field. It then attaches a listener that calls back,
 * getSmsCode or clickSure. unbind nulls every field on the activity, removes those three listeners
 * and drops the stored views, and it refuses to run a second time.
 */
package com.alrezo.ui.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class ForgotPassWordActivity_ViewBinding implements Unbinder {
  private ForgotPassWordActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131298849;

  private View view2131296631;

  private View view2131296676;

  @UiThread
  public ForgotPassWordActivity_ViewBinding(ForgotPassWordActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding; ForgotPassWordActivity calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassWordActivity_ViewBinding(final ForgotPassWordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type cast are separate steps so the same view can also be stored for its
    // listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the main thread has
    // finished handling the first, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
    target.etxtSmsCode = Utils.findRequiredViewAsType(source, R.id.etxt_sms_code, "field 'etxtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'getSmsCode'");
    target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    target.etxtPassword = Utils.findRequiredViewAsType(source, R.id.etxt_password, "field 'etxtPassword'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clickSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    target.activityForgetPassWord = Utils.findRequiredViewAsType(source, R.id.activity_forget_pass_word, "field 'activityForgetPassWord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassWordActivity target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtPhone = null;
    target.etxtSmsCode = null;
    target.btnGetSmsCode = null;
    target.etxtPassword = null;
    target.cardView = null;
    target.btnSure = null;
    target.activityForgetPassWord = null;

    // Removing the listeners stops later taps from reaching the activity's methods after unbind.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
