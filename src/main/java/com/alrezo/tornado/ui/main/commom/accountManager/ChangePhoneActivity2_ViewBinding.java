/*
 * Wires ChangePhoneActivity2's layout into the activity: every field gets a required, type-checked
 * view, and the back, new-SMS-code and finish controls get debouncing click listeners. Each
 * listener calls a method on the activity, so the activity decides what a click does; this class
 * only connects the views. The three clicked views are also kept here so that unbind, which must
 * run only once, can detach their listeners after it has nulled the activity's fields.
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

public class ChangePhoneActivity2_ViewBinding implements Unbinder {
  private ChangePhoneActivity2 target;

  /**
   * Held only so unbind can detach the listeners; the matching activity fields are gone by then.
   */
  private View titleBackView;
  private View getNewSmsCodeView;
  private View finishView;

  public ChangePhoneActivity2_ViewBinding(ChangePhoneActivity2 target) {
    // Uses the window's decor view as the search root, so this must follow setContentView or
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity2_ViewBinding(final ChangePhoneActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, which names both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener swallows repeat clicks until the main thread re-enables it, so rapid
    // taps reach clickBack once.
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
    target.etxtNewphone = Utils.findRequiredViewAsType(source, R.id.etxt_newphone, "field 'etxtNewphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getnewsmscode, "field 'btnGetnewsmscode' and method 'getNewSmsCode'");
    // Unlike the old-code control on the first screen, this one must be a Button or castView
    // throws.
    target.btnGetnewsmscode = Utils.castView(view, R.id.btn_getnewsmscode, "field 'btnGetnewsmscode'", Button.class);
    getNewSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewSmsCode();
      }
    });
    target.etxtNewsmscode = Utils.findRequiredViewAsType(source, R.id.etxt_newsmscode, "field 'etxtNewsmscode'", EditText.class);
    // Id btn_finish feeds field btnFinsh and method clickfinish; the names must match the
    // activity's members exactly.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinsh' and method 'clickfinish'");
    target.btnFinsh = Utils.castView(view, R.id.btn_finish, "field 'btnFinsh'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickfinish();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity2 target = this.target;
    // The cleared target marks the binding as released, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtNewphone = null;
    target.btnGetnewsmscode = null;
    target.etxtNewsmscode = null;
    target.btnFinsh = null;

    // Listener removal comes last because it relies on the saved views; it frees the anonymous
    // listeners that reference target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    getNewSmsCodeView.setOnClickListener(null);
    getNewSmsCodeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
