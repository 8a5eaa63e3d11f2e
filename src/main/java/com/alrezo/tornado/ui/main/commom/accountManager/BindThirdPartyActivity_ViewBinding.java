/*
 * Connects a BindThirdPartyActivity to the views of its layout and later releases them. The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor looks up each view by id and casts it to the field's type before storing it in the
 * target. For the back, auth-code and confirm views it also installs a click listener that
 * forwards to a method on the target. unbind may run only once: it nulls every bound field and
 * detaches the three listeners.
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

public class BindThirdPartyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private BindThirdPartyActivity target;

  /**
   * Kept so unbind can remove the back listener; the target's titleBack field holds the same view
   * cast to RelativeLayout.
   */
  private View titleBackView;

  private View btnGetAuthCodeView;

  private View btnSureView;

  public BindThirdPartyActivity_ViewBinding(BindThirdPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindThirdPartyActivity_ViewBinding(final BindThirdPartyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // calls clickback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'getauthcode'");
    // The view is stored as a TextView in btnGetAuthCode, while the raw View is kept separately
    // for listener removal.
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    btnGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getauthcode();
      }
    });
    target.etxtAuthCode = Utils.findRequiredViewAsType(source, R.id.etxt_auth_code, "field 'etxtAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clicksure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksure();
      }
    });
  }

  @Override
  public void unbind() {
    BindThirdPartyActivity target = this.target;
    // A repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtPhone = null;
    target.btnGetAuthCode = null;
    target.etxtAuthCode = null;
    target.btnSure = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
