/*
 * Fills the holder's one text field from the row view when ButterKnife.bind runs in the holder's
 * constructor, and nulls it on unbind. A second unbind throws.
 */
package com.alrezo.tornado.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class RejectReasonListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RejectReasonListAdapter.MyViewHolder target;

    @UiThread
    public RejectReasonListAdapter$MyViewHolder_ViewBinding(RejectReasonListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Binding fails when the row is created if txt_content is missing from the layout or is
        // not a TextView.
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RejectReasonListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtContent = null;
    }
}
