/*
 * Binds the views of an AuthNameActivity layout to that activity's fields and connects eight of
 * them to its click methods. The constructor looks up each required view by resource id and
 * assigns it to the target field. For the clickable views it also keeps the view in a private
 * field and installs a DebouncingOnClickListener that forwards to the matching target method.
 * unbind() reverses all of this once: it clears the target's fields, then removes the listeners
 * from the retained views. A second call throws, because the target reference is cleared first.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingImageView;

/**
 * Holds the activity and the clickable views between binding and unbind(), so that unbind() can
 * release exactly what the constructor attached.
 */
public class AuthNameActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind(); its null value is the only guard
   * against unbinding twice.
   */
  private AuthNameActivity target;

  /**
   * Each view2131... field keeps one view that received a click listener, because unbind() must
   * detach that listener later. Views bound without a handler are not kept here.
   */
  private View view2131298849;

  private View view2131299344;

  private View view2131299345;

  private View view2131297274;

  private View view2131297275;

  private View view2131297276;

  private View view2131298258;

  private View view2131296613;

  @UiThread
  public AuthNameActivity_ViewBinding(AuthNameActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthNameActivity_ViewBinding(final AuthNameActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable binding follows four steps: find the view (the string names the field and
    // method in the error raised if the id is absent), cast it for the target field, keep it for
    // unbind(), and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable from
    // the view until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views with no click method are found and cast in one call and are not retained, since
    // unbind() only has to null the activity's field for them.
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
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    target.iviewErrorShopname = Utils.findRequiredViewAsType(source, R.id.iview_error_shopname, "field 'iviewErrorShopname'", ImageView.class);
    target.txtErrorInfo = Utils.findRequiredViewAsType(source, R.id.txt_error_info, "field 'txtErrorInfo'", TextView.class);
    target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.etxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxtName'", EditText.class);
    target.rlayoutNameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_name_item, "field 'rlayoutNameItem'", RelativeLayout.class);
    target.tagIdcard = Utils.findRequiredViewAsType(source, R.id.tag_idcard, "field 'tagIdcard'", TextView.class);
    target.etxtIdcard = Utils.findRequiredViewAsType(source, R.id.etxt_idcard, "field 'etxtIdcard'", EditText.class);
    target.rlayoutIdItem = Utils.findRequiredViewAsType(source, R.id.rlayout_id_item, "field 'rlayoutIdItem'", RelativeLayout.class);
    // The three image slots are cast to ZhengfangxingImageView, and each forwards to its own
    // method, img1(), img2() or img3().
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'img1'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ZhengfangxingImageView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'img2'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ZhengfangxingImageView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img2();
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'img3'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ZhengfangxingImageView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img3();
      }
    });
    target.tagShopname = Utils.findRequiredViewAsType(source, R.id.tag_shopname, "field 'tagShopname'", TextView.class);
    target.etxtShopName = Utils.findRequiredViewAsType(source, R.id.etxt_shop_name, "field 'etxtShopName'", EditText.class);
    target.rlayoutShopnameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_shopname_item, "field 'rlayoutShopnameItem'", RelativeLayout.class);
    target.tagPhone = Utils.findRequiredViewAsType(source, R.id.tag_phone, "field 'tagPhone'", TextView.class);
    target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
    target.rlayoutPhoneItem = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_item, "field 'rlayoutPhoneItem'", RelativeLayout.class);
    target.tagAddress = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddress'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The click handler for address() sits on the whole address row container, not on txtAddress,
    // so a tap anywhere in the row triggers it.
    view = Utils.findRequiredView(source, R.id.rlayout_address_item, "field 'rlayoutAddressItem' and method 'address'");
    target.rlayoutAddressItem = Utils.castView(view, R.id.rlayout_address_item, "field 'rlayoutAddressItem'", RelativeLayout.class);
    view2131298258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    // btn_authen forwards to authen(). The debouncing listener drops a rapid repeat tap, so one
    // quick double tap does not submit twice.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'authen'");
    target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authen();
      }
    });
    // txtXieyi is bound after the button but stored in the second declared view field; the lookups
    // are independent, so this order does not matter.
    view = Utils.findRequiredView(source, R.id.txt_xieyi, "field 'txtXieyi' and method 'xieyi'");
    target.txtXieyi = Utils.castView(view, R.id.txt_xieyi, "field 'txtXieyi'", TextView.class);
    view2131299344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    // The root layout is bound last like any other required view; a missing id here fails the
    // whole binding.
    target.activityAuthenticationName = Utils.findRequiredViewAsType(source, R.id.activity_authentication_name, "field 'activityAuthenticationName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthNameActivity target = this.target;
    // Copies the target to a local before clearing the field, so the rest of the method still has
    // it. The throw makes a repeated unbind() an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view hierarchy; this
    // covers both the retained clickable views and the non-clickable ones.
    target.titleBack = null;
    target.txtAuthMoneyTip = null;
    target.iviewHuizhang = null;
    target.txtXuzhi = null;
    target.cbox = null;
    target.iviewErrorShopname = null;
    target.txtErrorInfo = null;
    target.llayoutError = null;
    target.txtEndTime = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.tagName = null;
    target.etxtName = null;
    target.rlayoutNameItem = null;
    target.tagIdcard = null;
    target.etxtIdcard = null;
    target.rlayoutIdItem = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tagShopname = null;
    target.etxtShopName = null;
    target.rlayoutShopnameItem = null;
    target.tagPhone = null;
    target.etxtPhone = null;
    target.rlayoutPhoneItem = null;
    target.tagAddress = null;
    target.txtAddress = null;
    target.rlayoutAddressItem = null;
    target.btnAuthen = null;
    target.txtXieyi = null;
    target.activityAuthenticationName = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // listener; each retained field is then cleared too.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131299345.setOnClickListener(null);
    view2131299345 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131299344.setOnClickListener(null);
    view2131299344 = null;
  }
}
