/*
 * Connects the views of the verification-code login layout to the fields of a
 * FragmentLoginVerificationCode and later disconnects them. The constructor resolves every view
 * from the supplied root before the fragment uses them. A later unbind clears the same fields in
 * the same order and then refuses any further call.
 */
package com.alrezo.ui.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gxz.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentLoginVerificationCode_ViewBinding implements Unbinder
{
    /**
     * Points to the bound fragment until unbind, and null once the bindings are gone.
     */
    private FragmentLoginVerificationCode target;

    @UiThread
    public FragmentLoginVerificationCode_ViewBinding(FragmentLoginVerificationCode target, View source)
    {
        this.target = target;

        // The fragment's fields are assigned only through this lookup. A missing id or a wrong
        // view class throws an exception naming the field, so none of these fields is ever left
        // null after construction.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEditTextPhone = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.edit_text_phone, "field 'mEditTextPhone'", MaterialEditText.class);
        target.mButtonGetVerificationCode = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.button_get_verification_code, "field 'mButtonGetVerificationCode'", Button.class);
        target.mTextViewNoRegisterTip = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.textView_no_register_tip, "field 'mTextViewNoRegisterTip'", TextView.class);
        target.mTextViewQq = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_qq, "field 'mTextViewQq'", TextView.class);
        target.mTextViewWeixin = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_weixin, "field 'mTextViewWeixin'", TextView.class);
        target.mLinearLayoutThree = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.linear_layout_three, "field 'mLinearLayoutThree'", LinearLayout.class);
        target.mTextViewReadProtocol = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_read_protocol, "field 'mTextViewReadProtocol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FragmentLoginVerificationCode target = this.target;
        // This guard makes the method one-shot, because unbinding twice is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later call reaches the guard above and throws.
        this.target = null;

        // Every view field set by the constructor is reset to null here, so the fragment keeps no
        // stale references to a destroyed view tree.
        target.mTitle = null;
        target.mEditTextPhone = null;
        target.mButtonGetVerificationCode = null;
        target.mTextViewNoRegisterTip = null;
        target.mTextViewQq = null;
        target.mTextViewWeixin = null;
        target.mLinearLayoutThree = null;
        target.mTextViewReadProtocol = null;
    }
}
