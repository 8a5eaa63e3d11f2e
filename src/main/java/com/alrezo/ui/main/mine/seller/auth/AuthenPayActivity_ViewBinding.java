/*
 * Binds AuthenPayActivity's view fields by id under a root view, connects title_back to the
 * activity's back method, and releases everything in unbind. The other clickable views get no
 * listener here, because the activity attaches its own onClick listener to them in initView.
 * Binding must run after setContentView, and unbind may be called only once.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuthenPayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private AuthenPayActivity target;

  /**
   * Held so unbind can detach the back listener.
   */
  private View titleBackView;

  @UiThread
  public AuthenPayActivity_ViewBinding(AuthenPayActivity target) {
    // With the decor view as root, ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenPayActivity_ViewBinding(final AuthenPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if title_back is missing, and castView below throws if it is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debounced, so repeated taps before the listener re-enables itself call back, and thus
    // finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // wechat_layout, zfb_layout and btn_pay are bound as fields only; their clicks go to the
    // activity's onClick switch.
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    target.zfbLayout = Utils.findRequiredViewAsType(source, R.id.zfb_layout, "field 'zfbLayout'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.activityAuthenPay = Utils.findRequiredViewAsType(source, R.id.activity_authen_pay, "field 'activityAuthenPay'", LinearLayout.class);
    target.txtAuthType = Utils.findRequiredViewAsType(source, R.id.txt_auth_type, "field 'txtAuthType'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenPayActivity target = this.target;
    // Checked first, so a repeated unbind stops here instead of failing on the already-nulled
    // titleBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.imgTitleRight = null;
    target.rlayoutTitlebar = null;
    target.wechatImg = null;
    target.wechatLayout = null;
    target.zfbImg = null;
    target.zfbLayout = null;
    target.btnPay = null;
    target.activityAuthenPay = null;
    target.txtAuthType = null;
    target.payMoney = null;
    target.txtPayMoney = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
