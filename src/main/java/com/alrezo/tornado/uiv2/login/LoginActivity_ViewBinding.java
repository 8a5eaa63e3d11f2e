/*
 * Wires a LoginActivity's twelve login-screen view fields to views looked up by id, and later
 * clears them. The constructor searches a root view for each id and stores the typed view in the
 * matching activity field. unbind() nulls every field and drops the activity reference. Calls must
 * go constructor first, then unbind at most once per instance.
 */
package com.alrezo.tornado.uiv2.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null; that null is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set for
        // the lookups below to find their ids.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup is required: an id that is absent under source, or a view of another type,
        // makes the call throw, with the quoted field name in the message.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.etxtAccount = Utils.findRequiredViewAsType(source, R.id.etxt_account, "field 'etxtAccount'", EditText.class);
        target.iviewClearAccount = Utils.findRequiredViewAsType(source, R.id.iview_clear_account, "field 'iviewClearAccount'", ImageView.class);
        target.etxtPassword = Utils.findRequiredViewAsType(source, R.id.etxt_password, "field 'etxtPassword'", EditText.class);
        target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txtRegister'", TextView.class);
        target.txtForgetPassword = Utils.findRequiredViewAsType(source, R.id.txt_forget_password, "field 'txtForgetPassword'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.iviewQq = Utils.findRequiredViewAsType(source, R.id.iview_qq, "field 'iviewQq'", ImageView.class);
        target.iviewWechat = Utils.findRequiredViewAsType(source, R.id.iview_wechat, "field 'iviewWechat'", ImageView.class);
        target.thirdLoginLinearLayout = Utils.findRequiredViewAsType(source, R.id.thirdLoginLinearLayout, "field 'thirdLoginLinearLayout'", LinearLayout.class);
        target.mRlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'mRlayoutTitle'", RelativeLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the reference into a local so the field can be cleared before the view fields are
        // nulled.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the old view hierarchy reachable.
        target.titleBack = null;
        target.etxtAccount = null;
        target.iviewClearAccount = null;
        target.etxtPassword = null;
        target.txtRegister = null;
        target.txtForgetPassword = null;
        target.btnLogin = null;
        target.iviewQq = null;
        target.iviewWechat = null;
        target.thirdLoginLinearLayout = null;
        target.mRlayoutTitle = null;
        target.mRelativeLayout = null;
    }
}
