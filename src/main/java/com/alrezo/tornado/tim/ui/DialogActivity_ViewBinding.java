/*
 * Looks up DialogActivity's three TextViews by id, assigns them to its fields, and sets them back
 * to null on unbind.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    public DialogActivity_ViewBinding(DialogActivity target) {
        // With only the activity given, the window's decor view is used as the root to search for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    public DialogActivity_ViewBinding(DialogActivity target, View source) {
        this.target = target;

        target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
        target.mTextViewCancel = Utils.findRequiredViewAsType(source, R.id.text_view_cancel, "field 'mTextViewCancel'", TextView.class);
        target.mTextViewOk = Utils.findRequiredViewAsType(source, R.id.text_view_ok, "field 'mTextViewOk'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogActivity target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTip = null;
        target.mTextViewCancel = null;
        target.mTextViewOk = null;
    }
}
