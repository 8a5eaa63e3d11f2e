/*
 * Links ChangePhoneActivity2's annotated fields to views under a root view. It sends taps on back,
 * get-new-code and finish to clickBack, getNewSmsCode and clickfinish through debouncing
 * listeners. The one-argument form takes the decor view as root. unbind nulls all bound fields,
 * including btnFinsh under its own spelling, and removes the three listeners. It throws if called
 * a second time.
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

public class ChangePhoneActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to detect a repeated unbind.
   */
  private ChangePhoneActivity2 target;

  /**
   * This and the next two fields keep the clickable views so their listeners can be removed once
   * the target's fields are nulled.
   */
  private View view2131298849;

  private View view2131296632;

  private View view2131296628;

  @UiThread
  public ChangePhoneActivity2_ViewBinding(ChangePhoneActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity2_ViewBinding(final ChangePhoneActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if the layout lacks title_back.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // Debouncing collapses fast repeat taps, so clickfinish is less likely to submit the change
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Plain typed lookups for views that only display or take text.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtNewphone = Utils.findRequiredViewAsType(source, R.id.etxt_newphone, "field 'etxtNewphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getnewsmscode, "field 'btnGetnewsmscode' and method 'getNewSmsCode'");
    target.btnGetnewsmscode = Utils.castView(view, R.id.btn_getnewsmscode, "field 'btnGetnewsmscode'", Button.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewSmsCode();
      }
    });
    target.etxtNewsmscode = Utils.findRequiredViewAsType(source, R.id.etxt_newsmscode, "field 'etxtNewsmscode'", EditText.class);
    // The description names btnFinsh because that is the field's spelling in ChangePhoneActivity2.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinsh' and method 'clickfinish'");
    target.btnFinsh = Utils.castView(view, R.id.btn_finish, "field 'btnFinsh'", Button.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickfinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the exception above.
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

    // Removing listeners breaks the reference from each view back to the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
