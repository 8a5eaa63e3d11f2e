/*
 * Binds the sure and cancel buttons and the password field of InputPswToGetCashDialogFragment by
 * id. It routes the button clicks to clicksure and onViewClicked, and unbind clears the fields and
 * listeners.
 */
package com.alrezo.tornado.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class InputPswToGetCashDialogFragment_ViewBinding implements Unbinder {
  private InputPswToGetCashDialogFragment target;

  private View btnSureView;

  private View btnCancelView;

  public InputPswToGetCashDialogFragment_ViewBinding(final InputPswToGetCashDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and appears in the exception thrown
    // when btn_sure is missing.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clicksure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Clicks are debounced, so a quick double tap calls clicksure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksure();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // The view is kept so unbind can remove its listener after the fragment's field has been
    // cleared.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The password field gets no listener, so it needs no view field of its own for unbind.
    target.etInputPsw = Utils.findRequiredViewAsType(source, R.id.et_input_psw, "field 'etInputPsw'", EditText.class);
  }

  @Override
  public void unbind() {
    InputPswToGetCashDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.btnCancel = null;
    target.etInputPsw = null;

    // Removing both listeners drops their references to the fragment, and the stored views are
    // then released.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
