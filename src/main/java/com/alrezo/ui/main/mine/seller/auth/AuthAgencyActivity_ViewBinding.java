/*
 * Connects AuthAgencyActivity's view fields and click handlers to the views of its layout, and
 * later detaches them. The constructor looks up each view by resource ID under a source view,
 * checks its type and stores it on the target. Eight of those views also get a
 * DebouncingOnClickListener that forwards the click to a method on the target, and these views are
 * also kept in this class's own fields. unbind() undoes both steps once: it clears the target's
 * fields, removes the listeners and drops the kept views.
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

public class AuthAgencyActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields get filled. unbind() sets it to null, and that null is how a second
     * unbind() call is detected.
     */
    private AuthAgencyActivity target;
    /**
     * Views that received a click listener are kept here because unbind() nulls the target's
     * fields before it removes the listeners, so it cannot reach these views through the target.
     */
    private View titleBackView;
    private View img1View;
    private View img2View;
    private View img3View;
    private View addressItemView;
    private View xuzhiView;
    private View authenView;
    private View xieyiView;

    @UiThread
    public AuthAgencyActivity_ViewBinding(AuthAgencyActivity target) {
        // Uses the window's decor view as the root, so IDs are searched across the whole window
        // content. This must run after the activity has set its content view, because
        // findRequiredView throws when an ID is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthAgencyActivity_ViewBinding(AuthAgencyActivity target, View source) {

        this.target = target;

        // Reused for each view that needs both a field and a listener: findRequiredView fetches it
        // once, castView checks its type, and the same instance then gets the listener.
        View view;
        // The description string is used only in the exception message when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'clickBack'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops further clicks that arrive in the same frame, so a quick
        // double tap calls clickBack once. The listener captures target, which ties the activity
        // to the view until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        // Views without a handler are fetched and type-checked in one call and are not kept here,
        // since unbind() only needs to null the target's field.
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
        target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
        target.mTagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'mTagName'", TextView.class);
        target.mEtxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'mEtxtName'", EditText.class);
        target.mRlayoutNameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_name_item, "field 'mRlayoutNameItem'", RelativeLayout.class);
        target.mTagIdcard = Utils.findRequiredViewAsType(source, R.id.tag_idcard, "field 'mTagIdcard'", TextView.class);
        target.mEtxtIdcard = Utils.findRequiredViewAsType(source, R.id.etxt_idcard, "field 'mEtxtIdcard'", EditText.class);
        target.mRlayoutIdItem = Utils.findRequiredViewAsType(source, R.id.rlayout_id_item, "field 'mRlayoutIdItem'", RelativeLayout.class);
        // The three image views each route to their own method (img1, img2, img3), so a tap tells
        // the activity which slot was chosen without inspecting the clicked view.
        view = Utils.findRequiredView(source, R.id.img1, "field 'mImg1' and method 'img1'");
        target.mImg1 = Utils.castView(view, R.id.img1, "field 'mImg1'", ZhengfangxingImageView.class);
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img1();
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "field 'mImg2' and method 'img2'");
        target.mImg2 = Utils.castView(view, R.id.img2, "field 'mImg2'", ZhengfangxingImageView.class);
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img2();
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "field 'mImg3' and method 'img3'");
        target.mImg3 = Utils.castView(view, R.id.img3, "field 'mImg3'", ZhengfangxingImageView.class);
        img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img3();
            }
        });
        target.mTagPhone = Utils.findRequiredViewAsType(source, R.id.tag_phone, "field 'mTagPhone'", TextView.class);
        target.mEtxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'mEtxtPhone'", EditText.class);
        target.mRlayoutPhoneItem = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_item, "field 'mRlayoutPhoneItem'", RelativeLayout.class);
        target.mTagAddress = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'mTagAddress'", TextView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
        // The whole address row is clickable, not just the text inside it, and a tap calls
        // address() on the target.
        view = Utils.findRequiredView(source, R.id.rlayout_address_item, "field 'mRlayoutAddressItem' and method 'address'");
        target.mRlayoutAddressItem = Utils.castView(view, R.id.rlayout_address_item, "field 'mRlayoutAddressItem'", RelativeLayout.class);
        addressItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
        target.mTxtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'mTxtAuthMoneyTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'mTxtXuzhi' and method 'xuzhi'");
        target.mTxtXuzhi = Utils.castView(view, R.id.txt_xuzhi, "field 'mTxtXuzhi'", TextView.class);
        xuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xuzhi();
            }
        });
        target.mTxtErrorInfo = Utils.findRequiredViewAsType(source, R.id.txt_error_info, "field 'mTxtErrorInfo'", TextView.class);
        target.mLlayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'mLlayoutError'", LinearLayout.class);
        // The button's field is bound here, but the text fields and checkbox the activity may read
        // on submit are bound by separate lookups. The only link between them is that all of them
        // resolve under the same source view.
        view = Utils.findRequiredView(source, R.id.btn_authen, "field 'mBtnAuthen' and method 'authen'");
        target.mBtnAuthen = Utils.castView(view, R.id.btn_authen, "field 'mBtnAuthen'", Button.class);
        authenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authen();
            }
        });
        target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
        target.mCbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'mCbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.txt_xieyi, "field 'mTxtXieyi' and method 'xieyi'");
        target.mTxtXieyi = Utils.castView(view, R.id.txt_xieyi, "field 'mTxtXieyi'", TextView.class);
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xieyi();
            }
        });
        // Root layout of the screen, bound last. Its position in the lookup order does not matter,
        // since every lookup is independent.
        target.mActivityAuthenticationName = Utils.findRequiredViewAsType(source, R.id.activity_authentication_name, "field 'mActivityAuthenticationName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        AuthAgencyActivity target = this.target;
        // A second call throws instead of doing nothing, because target was already cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest runs, so the guard above trips on any later call.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected even while the
        // activity object itself is still referenced.
        target.mTitleBack = null;
        target.mTitleCenter = null;
        target.mImgTitleRight = null;
        target.mTitleRight = null;
        target.mRlayoutTitlebar = null;
        target.mTagName = null;
        target.mEtxtName = null;
        target.mRlayoutNameItem = null;
        target.mTagIdcard = null;
        target.mEtxtIdcard = null;
        target.mRlayoutIdItem = null;
        target.mImg1 = null;
        target.mImg2 = null;
        target.mImg3 = null;
        target.mTagPhone = null;
        target.mEtxtPhone = null;
        target.mRlayoutPhoneItem = null;
        target.mTagAddress = null;
        target.mTxtAddress = null;
        target.mRlayoutAddressItem = null;
        target.mTxtAuthMoneyTip = null;
        target.mTxtXuzhi = null;
        target.mTxtErrorInfo = null;
        target.mLlayoutError = null;
        target.mBtnAuthen = null;
        target.mTxtEndTime = null;
        target.mCbox = null;
        target.mTxtXieyi = null;
        target.mActivityAuthenticationName = null;

        // Removing each listener drops the anonymous listener and the target it captured. The kept
        // view is then nulled so this binding no longer holds the view.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        img3View.setOnClickListener(null);
        img3View = null;
        addressItemView.setOnClickListener(null);
        addressItemView = null;
        xuzhiView.setOnClickListener(null);
        xuzhiView = null;
        authenView.setOnClickListener(null);
        authenView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
