/*
 * Connects the verification-code login fragment to its layout. The constructor finds each required
 * view in the given source view by its resource id and stores it in a field of the fragment.
 * unbind later sets those fields back to null. Each binding object can be unbound only once.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class FragmentLoginVerificationCode_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while its bindings are live. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private FragmentLoginVerificationCode target;

  public FragmentLoginVerificationCode_ViewBinding(FragmentLoginVerificationCode target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is of another class, so the layout must contain all eight ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'mEditTextPhone'", MaterialEditText.class);
    target.mButtonGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.button_get_verification_code, "field 'mButtonGetVerificationCode'", Button.class);
    target.mTextViewNoRegisterTip = Utils.findRequiredViewAsType(source, R.id.textView_no_register_tip, "field 'mTextViewNoRegisterTip'", TextView.class);
    target.mTextViewQq = Utils.findRequiredViewAsType(source, R.id.text_view_qq, "field 'mTextViewQq'", TextView.class);
    target.mTextViewWeixin = Utils.findRequiredViewAsType(source, R.id.text_view_weixin, "field 'mTextViewWeixin'", TextView.class);
    target.mLinearLayoutThree = Utils.findRequiredViewAsType(source, R.id.linear_layout_three, "field 'mLinearLayoutThree'", LinearLayout.class);
    target.mTextViewReadProtocol = Utils.findRequiredViewAsType(source, R.id.text_view_read_protocol, "field 'mTextViewReadProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentLoginVerificationCode target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the fragment's references to the old views, so they must
    // not be used until a new binding is made.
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
