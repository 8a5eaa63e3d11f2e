/*
 * Binds the views of an AuthenOfferActivity screen to that activity's fields and sends clicks on
 * four views to its handlers. The pattern is the same each time: find the id under a root view,
 * cast it, store it on the activity, and keep the clickable ones here. Only those kept views get
 * listeners, and unbind detaches them. unbind also nulls every activity field set in the
 * constructor and refuses to run twice.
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

/**
 * Besides the target, this holds the four views that received a listener, so unbind can find and
 * detach them.
 */
public class AuthenOfferActivity_ViewBinding implements Unbinder {
    private AuthenOfferActivity target;
    private View titleBackView;
    private View xuzhiView;

    private View authenView;

    private View xieyiView;

    /**
     * Uses the decor view as the root, which only works once the activity's content view has been
     * set.
     */
    public AuthenOfferActivity_ViewBinding(AuthenOfferActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. If one throws midway, for example at btn_authen, the
     * listeners already attached to title_back and txt_xuzhi stay in place. No Unbinder is
     * returned to clear them.
     */
    public AuthenOfferActivity_ViewBinding(final AuthenOfferActivity activity, View source) {
        this.target = activity;
        // The description names both the field and the method, so a missing id's error message
        // shows which click handler could not be wired.
        View titleBackView1 = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        activity.titleBack = Utils.castView(titleBackView1, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        this.titleBackView = titleBackView1;
        // The debounced listener ignores a repeat click that arrives before its re-enable step
        // runs on the main thread.
        titleBackView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickBack();
            }
        });
        activity.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        activity.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        activity.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        activity.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        activity.txtNameTag = Utils.findRequiredViewAsType(source, R.id.txt_name_tag, "field 'txtNameTag'", TextView.class);
        activity.etxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxtName'", EditText.class);
        activity.txtAddressTag = Utils.findRequiredViewAsType(source, R.id.txt_address_tag, "field 'txtAddressTag'", TextView.class);
        activity.etxtAddress = Utils.findRequiredViewAsType(source, R.id.etxt_address, "field 'etxtAddress'", EditText.class);
        activity.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        activity.txtPhoneTag = Utils.findRequiredViewAsType(source, R.id.txt_phone_tag, "field 'txtPhoneTag'", TextView.class);
        activity.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
        activity.txtQqTag = Utils.findRequiredViewAsType(source, R.id.txt_qq_tag, "field 'txtQqTag'", TextView.class);
        // The tag labels and edit fields are only looked up and cast here. Their text is neither
        // read nor set by this binding.
        activity.etxtQq = Utils.findRequiredViewAsType(source, R.id.etxt_qq, "field 'etxtQq'", EditText.class);
        activity.txtWxTag = Utils.findRequiredViewAsType(source, R.id.txt_wx_tag, "field 'txtWxTag'", TextView.class);
        activity.etxtWx = Utils.findRequiredViewAsType(source, R.id.etxt_wx, "field 'etxtWx'", EditText.class);
        activity.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
        // txt_xuzhi is both stored as a field and made clickable. It keeps the found view as a
        // plain View for unbind after the cast.
        View txtXuzhiView = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
        activity.txtXuzhi = Utils.castView(txtXuzhiView, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
        this.xuzhiView = txtXuzhiView;
        txtXuzhiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.xuzhi();
            }
        });
        View btnAuthenView = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuthen'");
        activity.btnAuthen = Utils.castView(btnAuthenView, R.id.btn_authen, "field 'btnAuthen'", Button.class);
        this.authenView = btnAuthenView;
        btnAuthenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickAuthen();
            }
        });
        // The check box is bound as a plain field with no listener attached by this binding.
        activity.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
        activity.btnCheck1 = Utils.findRequiredViewAsType(source, R.id.btn_check1, "field 'btnCheck1'", TextView.class);
        // The fourth clickable view is stored in xieyiView so that unbind detaches its handler
        // along with the other three.
        View txtYaoyuexieyiView = Utils.findRequiredView(source, R.id.txt_yaoyuexieyi, "field 'txtYaoyuexieyi' and method 'xieyi'");
        activity.txtYaoyuexieyi = Utils.castView(txtYaoyuexieyiView, R.id.txt_yaoyuexieyi, "field 'txtYaoyuexieyi'", TextView.class);
        this.xieyiView = txtYaoyuexieyiView;
        txtYaoyuexieyiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.xieyi();
            }
        });
        activity.activityAuthenYy = Utils.findRequiredViewAsType(source, R.id.activity_authen_yy, "field 'activityAuthenYy'", LinearLayout.class);
        activity.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        activity.mTxtXieYi = Utils.findRequiredViewAsType(source, R.id.txt_xie_yi, "field 'mTxtXieYi'", TextView.class);
        // This is the last required lookup. Once it returns, every field listed in unbind has been
        // set and all four retained views are non-null.
        activity.mTextViewFailMessage = Utils.findRequiredViewAsType(source, R.id.text_view_fail_message, "field 'mTextViewFailMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read once so it can be nulled before the fields. A repeated call then hits
        // the check below.
        AuthenOfferActivity activity = this.target;
        if (activity == null) {
            // Thrown on a second unbind. Callers must track that they have unbound, because the
            // method is not idempotent.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.titleBack = null;
        activity.titleCenter = null;
        activity.imgTitleRight = null;
        activity.titleRight = null;
        activity.rlayoutTitlebar = null;
        activity.txtNameTag = null;
        activity.etxtName = null;
        activity.txtAddressTag = null;
        activity.etxtAddress = null;
        activity.addressLayout = null;
        activity.txtPhoneTag = null;
        activity.etxtPhone = null;
        activity.txtQqTag = null;
        activity.etxtQq = null;
        activity.txtWxTag = null;
        activity.etxtWx = null;
        activity.txtAuthMoneyTip = null;
        activity.txtXuzhi = null;
        activity.btnAuthen = null;
        activity.cbox = null;
        activity.btnCheck1 = null;
        activity.txtYaoyuexieyi = null;
        activity.activityAuthenYy = null;
        activity.txtEndTime = null;
        activity.mTxtXieYi = null;
        activity.mTextViewFailMessage = null;
        // Each listener is detached before its reference is dropped, so the views no longer call
        // into a torn-down activity.
        this.titleBackView.setOnClickListener(null);
        this.titleBackView = null;
        this.xuzhiView.setOnClickListener(null);
        this.xuzhiView = null;
        this.authenView.setOnClickListener(null);
        this.authenView = null;
        this.xieyiView.setOnClickListener(null);
        this.xieyiView = null;
    }
}
