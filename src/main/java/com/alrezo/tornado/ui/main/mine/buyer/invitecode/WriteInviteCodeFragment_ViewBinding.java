/*
 * Binds the invite-code form of WriteInviteCodeFragment from its inflated layout: the edit text,
 * the scan and clear icons, the submit button, the card, the close and tip texts. Only field
 * references are set here; no listeners are attached. unbind clears all seven fields and may be
 * called once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.invitecode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class WriteInviteCodeFragment_ViewBinding implements Unbinder {
  private WriteInviteCodeFragment target;

  public WriteInviteCodeFragment_ViewBinding(WriteInviteCodeFragment target, View source) {
    this.target = target;

    // The edit field must be a MaterialEditText. Any other view type under edit_text_invite_code
    // makes this lookup throw.
    target.mEditTextInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_text_invite_code, "field 'mEditTextInviteCode'", MaterialEditText.class);
    target.mImageViewScan = Utils.findRequiredViewAsType(source, R.id.image_view_scan, "field 'mImageViewScan'", ImageView.class);
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mButtonLogin'", Button.class);
    // CardView here is the androidx class, so the layout must use
    // androidx.cardview.widget.CardView.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
    target.mImageViewClear = Utils.findRequiredViewAsType(source, R.id.image_view_clear, "field 'mImageViewClear'", ImageView.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteInviteCodeFragment target = this.target;
    // Once unbound, the binding cannot be reused. A fresh binding must be created for a new view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so the fragment keeps no view
    // references after its view is destroyed.
    target.mEditTextInviteCode = null;
    target.mImageViewScan = null;
    target.mButtonLogin = null;
    target.mCardView = null;
    target.mTextViewClose = null;
    target.mImageViewClear = null;
    target.mTextViewTip = null;
  }
}
