package com.alrezo.tornado.ui.loginAndRegister;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentLoginPassword_ViewBinding implements Unbinder
{
    private FragmentLoginPassword target;

    @UiThread
    public FragmentLoginPassword_ViewBinding(FragmentLoginPassword target, View source)
    {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEditTextAccount = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.edit_text_account, "field 'mEditTextAccount'", MaterialEditText.class);
        target.mEditTextPassword = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.edit_text_password, "field 'mEditTextPassword'", MaterialEditText.class);
        target.mButtonLogin = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.button_login, "field 'mButtonLogin'", Button.class);
        target.mTextViewNoRegister = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.textView_no_register, "field 'mTextViewNoRegister'", TextView.class);
        target.mTextViewForgetPassword = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.textView_forget_password, "field 'mTextViewForgetPassword'", TextView.class);
        target.mTextViewQq = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_qq, "field 'mTextViewQq'", TextView.class);
        target.mTextViewWeixin = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_weixin, "field 'mTextViewWeixin'", TextView.class);
        target.mLinearLayoutThree = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.linear_layout_three, "field 'mLinearLayoutThree'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FragmentLoginPassword target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEditTextAccount = null;
        target.mEditTextPassword = null;
        target.mButtonLogin = null;
        target.mTextViewNoRegister = null;
        target.mTextViewForgetPassword = null;
        target.mTextViewQq = null;
        target.mTextViewWeixin = null;
        target.mLinearLayoutThree = null;
    }
}
