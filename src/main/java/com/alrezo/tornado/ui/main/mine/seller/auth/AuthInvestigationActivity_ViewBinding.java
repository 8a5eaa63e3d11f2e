/*
 * Binds AuthInvestigationActivity's title bar, contact form, result images and status texts to the
 * activity's fields. The constructor finds each id under a root view; only the three result images
 * get debounced click listeners, which call clickimg0, clickimg1 and clickimg2. The back button,
 * notice text and auth button are bound as plain fields without click handlers here. unbind nulls
 * every field, detaches the three image listeners and clears the target, so it works once.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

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
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class AuthInvestigationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses this to reject a second call.
   */
  private AuthInvestigationActivity target;

  /**
   * One reference per result image, kept so unbind can still detach the listeners after nulling
   * the matching activity fields.
   */
  private View iviewResult0View;

  private View iviewResult1View;

  private View iviewResult2View;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the first lookup throws.
   */
  public AuthInvestigationActivity_ViewBinding(AuthInvestigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthInvestigationActivity_ViewBinding(final AuthInvestigationActivity target,
      View source) {
    this.target = target;

    View view;
    // No listener is attached to titleBack, txtXuzhi or btnAuthen in this binding.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
    target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
    target.txtXuzhi = Utils.findRequiredViewAsType(source, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
    target.btnAuthen = Utils.findRequiredViewAsType(source, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    target.activityInvestigation = Utils.findRequiredViewAsType(source, R.id.activity_investigation, "field 'activityInvestigation'", LinearLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.tagContact = Utils.findRequiredViewAsType(source, R.id.tag_contact, "field 'tagContact'", TextView.class);
    // The four EditText fields (name, phone, companyName, address) are bound with their label
    // TextViews and row layouts; a view with a different type throws during the cast.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.rlayoutNameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_name_item, "field 'rlayoutNameItem'", RelativeLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.rlayoutPhoneItem = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_item, "field 'rlayoutPhoneItem'", RelativeLayout.class);
    target.tagCom = Utils.findRequiredViewAsType(source, R.id.tag_com, "field 'tagCom'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.rlayoutCommaItem = Utils.findRequiredViewAsType(source, R.id.rlayout_comma_item, "field 'rlayoutCommaItem'", RelativeLayout.class);
    target.tagAddress = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.rlayoutAddressItem = Utils.findRequiredViewAsType(source, R.id.rlayout_address_item, "field 'rlayoutAddressItem'", RelativeLayout.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    // Each result image is looked up, cast to ZhengfangxingImageView (a mismatch throws
    // IllegalStateException quoting this description) and given its own handler, so tapping image
    // 1 calls clickimg1 and nothing else.
    view = Utils.findRequiredView(source, R.id.iview_result0, "field 'iviewResult0' and method 'clickimg0'");
    target.iviewResult0 = Utils.castView(view, R.id.iview_result0, "field 'iviewResult0'", ZhengfangxingImageView.class);
    iviewResult0View = view;
    // The debouncing listener drops a click that arrives before an earlier click has been released
    // on the main thread, so double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickimg0();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_result1, "field 'iviewResult1' and method 'clickimg1'");
    target.iviewResult1 = Utils.castView(view, R.id.iview_result1, "field 'iviewResult1'", ZhengfangxingImageView.class);
    iviewResult1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickimg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_result2, "field 'iviewResult2' and method 'clickimg2'");
    target.iviewResult2 = Utils.castView(view, R.id.iview_result2, "field 'iviewResult2'", ZhengfangxingImageView.class);
    iviewResult2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickimg2();
      }
    });
    // The platform text, result container and failure message are field-only bindings.
    target.txtAuthPlatform = Utils.findRequiredViewAsType(source, R.id.txt_auth_platform, "field 'txtAuthPlatform'", TextView.class);
    target.llayoutAuthResult = Utils.findRequiredViewAsType(source, R.id.llayout_auth_result, "field 'llayoutAuthResult'", LinearLayout.class);
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, R.id.text_view_fail_message, "field 'mTextViewFailMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthInvestigationActivity target = this.target;
    // A second unbind throws, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.titleBack = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.btnAuthen = null;
    target.activityInvestigation = null;
    target.titleCenter = null;
    target.tagContact = null;
    target.name = null;
    target.rlayoutNameItem = null;
    target.tagName = null;
    target.phone = null;
    target.rlayoutPhoneItem = null;
    target.tagCom = null;
    target.companyName = null;
    target.rlayoutCommaItem = null;
    target.tagAddress = null;
    target.address = null;
    target.rlayoutAddressItem = null;
    target.txtEndTime = null;
    target.iviewResult0 = null;
    target.iviewResult1 = null;
    target.iviewResult2 = null;
    target.txtAuthPlatform = null;
    target.llayoutAuthResult = null;
    target.mTextViewFailMessage = null;

    // Only these three views had listeners, so they are the only ones detached; each listener
    // captures the activity.
    iviewResult0View.setOnClickListener(null);
    iviewResult0View = null;
    iviewResult1View.setOnClickListener(null);
    iviewResult1View = null;
    iviewResult2View.setOnClickListener(null);
    iviewResult2View = null;
  }
}
