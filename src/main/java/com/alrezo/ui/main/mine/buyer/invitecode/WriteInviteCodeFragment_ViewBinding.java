/*
 * Binds the invite code fragment's views from its inflated layout to its fields. No click
 * listeners are set here, because the fragment attaches its own in initView. unbind clears every
 * field once, and a second call throws.
 */
package com.alrezo.ui.main.mine.buyer.invitecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class WriteInviteCodeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null so a repeated unbind is detected.
   */
  private WriteInviteCodeFragment target;

  @UiThread
  public WriteInviteCodeFragment_ViewBinding(WriteInviteCodeFragment target, View source) {
    // source is the view inflated in onCreateView, so lookups cover only the fragment's own
    // layout.
    this.target = target;

    // Each lookup throws with the field's description if its id is missing or the view has another
    // type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mEditTextInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_text_invite_code, "field 'mEditTextInviteCode'", MaterialEditText.class);
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mButtonLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteInviteCodeFragment target = this.target;
    // Throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the fragment stops holding its destroyed views.
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mEditTextInviteCode = null;
    target.mButtonLogin = null;
  }
}
