/*
 * Wires AppltGroudDialogFragment to its layout. The constructor looks up four views by ID, assigns
 * them to the fragment's fields and sets click listeners that call agree and reject; unbind
 * reverses all of it. A missing or wrongly typed view makes the constructor throw, with the field
 * named in the message.
 */
package com.alrezo.tornado.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class AppltGroudDialogFragment_ViewBinding implements Unbinder {
  private AppltGroudDialogFragment target;

  /**
   * Kept so unbind can still remove the click listeners after the fragment's own fields are
   * cleared.
   */
  private View btnAgreeView;
  private View btnRejectView;

  @UiThread
  public AppltGroudDialogFragment_ViewBinding(final AppltGroudDialogFragment target, View source) {
    this.target = target;

    View view;
    target.imgUseravatar = Utils.findRequiredViewAsType(source, R.id.img_useravatar, "field 'imgUseravatar'", RoundImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'agree'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap does not start two group-manager threads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'reject'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppltGroudDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUseravatar = null;
    target.txtNickname = null;
    target.btnAgree = null;
    target.btnReject = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}
