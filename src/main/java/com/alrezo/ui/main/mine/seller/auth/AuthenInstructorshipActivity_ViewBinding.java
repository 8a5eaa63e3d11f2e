/*
 * Binds the views of an AuthenInstructorshipActivity to its fields and click handlers, then undoes
 * that binding. The constructor finds each required view by resource ID under the given root,
 * casts it to the field's type and assigns it on the target. Four of those views also get a
 * DebouncingOnClickListener that calls a method on the activity, and they are kept in fields so
 * that unbind can detach those listeners. unbind may run only once after construction; a second
 * call throws because target has been cleared.
 */
package com.alrezo.ui.main.mine.seller.auth;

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

public class AuthenInstructorshipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AuthenInstructorshipActivity target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners; each pairs with one click handler in the constructor.
   */
  private View view2131298849;

  private View view2131297421;

  private View view2131299345;

  private View view2131296613;

  @UiThread
  public AuthenInstructorshipActivity_ViewBinding(AuthenInstructorshipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenInstructorshipActivity_ViewBinding(final AuthenInstructorshipActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent under source; the description string names both
    // the field and the click method, so that error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.etxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxtName'", EditText.class);
    target.rlayoutNameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_name_item, "field 'rlayoutNameItem'", RelativeLayout.class);
    target.tagPhone = Utils.findRequiredViewAsType(source, R.id.tag_phone, "field 'tagPhone'", TextView.class);
    target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
    target.rlayoutPhoneItem = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_item, "field 'rlayoutPhoneItem'", RelativeLayout.class);
    target.tagAddress = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddress'", TextView.class);
    target.etxtAddress = Utils.findRequiredViewAsType(source, R.id.etxt_address, "field 'etxtAddress'", EditText.class);
    target.rlayoutAddressItem = Utils.findRequiredViewAsType(source, R.id.rlayout_address_item, "field 'rlayoutAddressItem'", RelativeLayout.class);
    // Same pattern as the back button: the license image gets both a field and a debounced click
    // that calls clickLicense.
    view = Utils.findRequiredView(source, R.id.iview_license, "field 'iviewLicense' and method 'clickLicense'");
    target.iviewLicense = Utils.castView(view, R.id.iview_license, "field 'iviewLicense'", ImageView.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicense();
      }
    });
    target.rlayoutOrtherPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_orther_pic_content, "field 'rlayoutOrtherPicContent'", RelativeLayout.class);
    target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
    target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
    target.txtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
    view2131299345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuzhi();
      }
    });
    // The submit button's click goes to clickAuthen; the activity decides what submission does.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuthen'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthen();
      }
    });
    target.activityAuthenTeacher = Utils.findRequiredViewAsType(source, R.id.activity_authen_teacher, "field 'activityAuthenTeacher'", LinearLayout.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenInstructorshipActivity target = this.target;
    // Rejects a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are nulled, so a later unbind sees null and
    // throws instead of repeating the work.
    this.target = null;

    // Nulling the activity's view fields lets the views be released; any use of these fields after
    // unbind gets a NullPointerException.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.tagName = null;
    target.etxtName = null;
    target.rlayoutNameItem = null;
    target.tagPhone = null;
    target.etxtPhone = null;
    target.rlayoutPhoneItem = null;
    target.tagAddress = null;
    target.etxtAddress = null;
    target.rlayoutAddressItem = null;
    target.iviewLicense = null;
    target.rlayoutOrtherPicContent = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.activityAuthenTeacher = null;
    target.txtEndTime = null;

    // The anonymous listeners hold the activity, so removing them from the kept views drops that
    // reference before the views themselves are forgotten.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131299345.setOnClickListener(null);
    view2131299345 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
