/*
 * Connects the views of ChangePhoneActivity1's layout to the activity's fields and sends clicks on
 * the back, old-SMS-code and next controls to the activity's methods. The constructor looks up
 * each required view by id and casts it to the field's type. For the three clickable views it also
 * installs a debouncing listener and keeps the raw view in a private field. unbind may run once,
 * after construction: it clears the activity's view fields, then detaches and drops the three
 * listeners, which all capture the activity.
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

public class ChangePhoneActivity1_ViewBinding implements Unbinder {
  private ChangePhoneActivity1 target;

  /**
   * These copies exist only so unbind can remove the listeners after the activity's own fields
   * have been nulled.
   */
  private View titleBackView;
  private View getOldSmsCodeView;
  private View nextView;

  public ChangePhoneActivity1_ViewBinding(ChangePhoneActivity1 target) {
    // Searches the whole window's decor view, so the activity must have set its content view first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity1_ViewBinding(final ChangePhoneActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, quoting this field-and-method text in the
    // message; castView then throws if the widget is not a RelativeLayout, so layout mismatches
    // surface at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a double tap calls clickBack once.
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
    target.etxtOldphone = Utils.findRequiredViewAsType(source, R.id.etxt_oldphone, "field 'etxtOldphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getoldsmscode, "field 'btnGetoldsmscode' and method 'getOldSmsCode'");
    // Bound as TextView, so any TextView subclass, Button included, satisfies this id.
    target.btnGetoldsmscode = Utils.castView(view, R.id.btn_getoldsmscode, "field 'btnGetoldsmscode'", TextView.class);
    getOldSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOldSmsCode();
      }
    });
    target.etxtOldsmscode = Utils.findRequiredViewAsType(source, R.id.etxt_oldsmscode, "field 'etxtOldsmscode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity1 target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtOldphone = null;
    target.btnGetoldsmscode = null;
    target.etxtOldsmscode = null;
    target.btnNext = null;

    // Runs after the fields are nulled, which is why the saved views are used; clearing the
    // listener drops the anonymous class holding target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    getOldSmsCodeView.setOnClickListener(null);
    getOldSmsCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
