/*
 * ButterKnife.bind in the fragment's onCreateView creates this binding, which finds four views in
 * the inflated layout and stores them in the fragment's fields. The fragment's onDestroyView calls
 * unbind, which nulls those fields again.
 */
package com.alrezo.tornado.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Binds CallPhoneDialogFragment fields only; click listeners are attached by the fragment itself,
 * so unbind does not clear them.
 */
public class CallPhoneDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    private CallPhoneDialogFragment target;

    @UiThread
    public CallPhoneDialogFragment_ViewBinding(CallPhoneDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.llayoutPhonenum = Utils.findRequiredViewAsType(source, R.id.llayout_phonenum, "field 'llayoutPhonenum'", LinearLayout.class);
        target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallPhoneDialogFragment target = this.target;
        // A second unbind throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so they must not be used between
        // onDestroyView and the next onCreateView.
        target.llayoutPhonenum = null;
        target.btnDismiss = null;
        target.btnSure = null;
        target.txtPhoneNum = null;
    }
}
