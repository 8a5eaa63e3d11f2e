/*
 * Binds the views of an AuthenPayActivity screen to the activity's fields and wires the title back
 * view to the activity's back method. The constructor looks up and casts each id under a root
 * view. It keeps the back view as the only one with a listener. unbind reverses this and may run
 * only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * title_back is the only view that gets a listener here, so titleBackView is the single view this
 * binding retains.
 */
public class AuthenPayActivity_ViewBinding implements Unbinder {
    private AuthenPayActivity target;
    private View titleBackView;

    /**
     * The decor view is the root, so every id below must be present in the activity's current
     * content view.
     */
    public AuthenPayActivity_ViewBinding(AuthenPayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AuthenPayActivity_ViewBinding(final AuthenPayActivity activity, View source) {
        this.target = activity;
        // If title_back is missing or is not a RelativeLayout, binding fails before any listener
        // is attached.
        View titleBackView1 = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
        activity.titleBack = Utils.castView(titleBackView1, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        this.titleBackView = titleBackView1;
        // The debounced listener calls back at most once per burst of taps that land before its
        // re-enable step runs.
        titleBackView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.back();
            }
        });
        activity.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        activity.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        activity.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        activity.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        // The WeChat and zfb images and layouts, and btn_pay, are bound as plain fields. This
        // binding attaches no click handler to any of them.
        activity.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
        activity.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
        activity.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
        activity.zfbLayout = Utils.findRequiredViewAsType(source, R.id.zfb_layout, "field 'zfbLayout'", LinearLayout.class);
        activity.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
        activity.activityAuthenPay = Utils.findRequiredViewAsType(source, R.id.activity_authen_pay, "field 'activityAuthenPay'", LinearLayout.class);
        activity.txtAuthType = Utils.findRequiredViewAsType(source, R.id.txt_auth_type, "field 'txtAuthType'", TextView.class);
        activity.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        activity.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and then nulled first, so a second call throws below instead of
        // repeating the cleanup.
        AuthenPayActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.titleBack = null;
        activity.titleCenter = null;
        activity.titleRight = null;
        activity.imgTitleRight = null;
        activity.rlayoutTitlebar = null;
        activity.wechatImg = null;
        activity.wechatLayout = null;
        activity.zfbImg = null;
        activity.zfbLayout = null;
        activity.btnPay = null;
        activity.activityAuthenPay = null;
        activity.txtAuthType = null;
        activity.payMoney = null;
        activity.txtPayMoney = null;
        // Detaching the one listener drops its captured reference to the activity before the view
        // reference is released.
        this.titleBackView.setOnClickListener(null);
        this.titleBackView = null;
    }
}
