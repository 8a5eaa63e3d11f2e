/*
 * Binds AuthNameActivity's form widgets to its layout: name, id card, shop name, phone and address
 * inputs, four image slots, a checkbox, error and status texts, and the title bar. The constructor
 * looks up each view by resource id under a root view, checks its type and assigns it to the
 * activity. Nine of these views (back, xuzhi text, the four images, the address row, the authen
 * button and the xieyi text) get listeners that forward taps to activity methods of the names
 * given in each lookup description. The binder keeps the activity and those nine views so that
 * unbind can clear the fields and detach the listeners. Binding must follow layout inflation, and
 * unbind may run once.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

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
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class AuthNameActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind; a null value marks the binding as
     * released and makes a second unbind throw.
     */
    private AuthNameActivity target;

    /**
     * These nine fields point to the same objects as the activity's clickable fields. unbind nulls
     * the activity's fields first, so it needs these separate references to remove the listeners
     * afterwards.
     */
    private View titleBackView;
    private View txtXuzhiView;
    private View img1View;
    private View img2View;
    private View img3View;
    private View img4View;
    private View rlayoutAddressItemView;
    private View btnAuthenView;
    private View txtXieyiView;

    public AuthNameActivity_ViewBinding(AuthNameActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any absent id, or any view whose class does not match the type given, throws
     * IllegalStateException with that line's description string. Fields assigned before the
     * failing lookup remain set on the activity. target is final because the nine anonymous
     * listeners capture it.
     */
    public AuthNameActivity_ViewBinding(final AuthNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // A tap calls clickBack only if no debounced click on any view has been handled since the
        // last re-enable runnable ran. The shared flag is cleared on each accepted click and reset
        // by a post to the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        // Display-only views are fetched with findRequiredViewAsType, which combines the lookup
        // and the type check and attaches no listener.
        target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
        target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
        target.txtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
        txtXuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xuzhi();
            }
        });
        // The CheckBox is bound with no listener here, so anything that depends on its checked
        // state has to read it from the activity.
        target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
        target.iviewErrorShopname = Utils.findRequiredViewAsType(source, R.id.iview_error_shopname, "field 'iviewErrorShopname'", ImageView.class);
        target.txtErrorInfo = Utils.findRequiredViewAsType(source, R.id.txt_error_info, "field 'txtErrorInfo'", TextView.class);
        target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
        target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, R.id.text_view_fail_message, "field 'mTextViewFailMessage'", TextView.class);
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
        // The field and the click method are both named img1. The view must be a
        // ZhengfangxingImageView or castView throws, so changing the widget class in the layout
        // means changing the class given here and the field type on the activity.
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'img1'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ZhengfangxingImageView.class);
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img1();
            }
        });
        // img2 to img4 repeat the img1 pattern, each with its own id, field, stored view and
        // method, so a tap on one image calls only the method of the same name.
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'img2'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ZhengfangxingImageView.class);
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img2();
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'img3'");
        target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ZhengfangxingImageView.class);
        img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img3();
            }
        });
        view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'img4'");
        target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ZhengfangxingImageView.class);
        img4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img4();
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
        // The address row is a RelativeLayout whose tap calls address. txtAddress, bound just
        // above, is the TextView inside it and has no listener of its own.
        view = Utils.findRequiredView(source, R.id.rlayout_address_item, "field 'rlayoutAddressItem' and method 'address'");
        target.rlayoutAddressItem = Utils.castView(view, R.id.rlayout_address_item, "field 'rlayoutAddressItem'", RelativeLayout.class);
        rlayoutAddressItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
        // Tapping btnAuthen calls authen through the debounce, so a second tap that arrives before
        // the posted re-enable runs is dropped rather than calling authen again.
        view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'authen'");
        target.btnAuthen = Utils.castView(view, R.id.btn_authen, "field 'btnAuthen'", Button.class);
        btnAuthenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authen();
            }
        });
        // txtXieyi is a TextView that is also clickable. Its tap calls xieyi, the same way
        // txtXuzhi forwards to xuzhi.
        view = Utils.findRequiredView(source, R.id.txt_xieyi, "field 'txtXieyi' and method 'xieyi'");
        target.txtXieyi = Utils.castView(view, R.id.txt_xieyi, "field 'txtXieyi'", TextView.class);
        txtXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xieyi();
            }
        });
        // The root layout is bound last and without a listener. The lookup order only decides
        // which missing id is reported first when several are absent.
        target.activityAuthenticationName = Utils.findRequiredViewAsType(source, R.id.activity_authentication_name, "field 'activityAuthenticationName'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AuthNameActivity target = this.target;
        // The local copy is taken and the field nulled before any clearing, so a repeated call
        // fails fast with "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All bound fields on the activity are nulled, including the nine clickable ones, so
        // activity code must not use any of them after unbind.
        target.titleBack = null;
        target.txtAuthMoneyTip = null;
        target.iviewHuizhang = null;
        target.txtXuzhi = null;
        target.cbox = null;
        target.iviewErrorShopname = null;
        target.txtErrorInfo = null;
        target.llayoutError = null;
        target.txtEndTime = null;
        target.mTextViewFailMessage = null;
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
        target.img4 = null;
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

        // Listeners are removed through the binder's own view references because the activity's
        // fields were already nulled above. This breaks each view's link, via the captured target,
        // back to the activity before the references are dropped.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        txtXuzhiView.setOnClickListener(null);
        txtXuzhiView = null;
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        img3View.setOnClickListener(null);
        img3View = null;
        img4View.setOnClickListener(null);
        img4View = null;
        rlayoutAddressItemView.setOnClickListener(null);
        rlayoutAddressItemView = null;
        btnAuthenView.setOnClickListener(null);
        btnAuthenView = null;
        txtXieyiView.setOnClickListener(null);
        txtXieyiView = null;
    }
}
