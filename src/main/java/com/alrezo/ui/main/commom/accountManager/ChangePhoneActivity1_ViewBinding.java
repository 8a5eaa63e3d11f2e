/*
 * Links ChangePhoneActivity1's annotated fields to views looked up by id under a root view. It
 * also routes taps on the back, get-code and next views to clickBack, getOldSmsCode and clickNext.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. unbind nulls every bound field and removes the three listeners. A second unbind
 * throws instead of acting twice.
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

public class ChangePhoneActivity1_ViewBinding implements Unbinder {
  /**
   * Doubles as the cleared marker: unbind sets it to null, and a null value makes a later unbind
   * throw.
   */
  private ChangePhoneActivity1 target;

  /**
   * This and the next two fields keep the clickable views, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View view2131298849;

  private View view2131296633;

  private View view2131296645;

  @UiThread
  public ChangePhoneActivity1_ViewBinding(ChangePhoneActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity1_ViewBinding(final ChangePhoneActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a layout without the view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener collapses rapid repeated taps into one call, which matters most for
    // the get-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views with no click handler need only a typed lookup, with no saved reference or listener.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtOldphone = Utils.findRequiredViewAsType(source, R.id.etxt_oldphone, "field 'etxtOldphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getoldsmscode, "field 'btnGetoldsmscode' and method 'getOldSmsCode'");
    target.btnGetoldsmscode = Utils.castView(view, R.id.btn_getoldsmscode, "field 'btnGetoldsmscode'", Button.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOldSmsCode();
      }
    });
    target.etxtOldsmscode = Utils.findRequiredViewAsType(source, R.id.etxt_oldsmscode, "field 'etxtOldsmscode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a partly finished unbind blocks
    // a second one.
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

    // Dropping the listeners releases the anonymous classes, which hold the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
