/*
 * Wires four views of a NewLoginFragment from an inflated layout into the fragment's fields, and
 * clears them again on unbind. The constructor looks up each id in the source view and fails if a
 * view is missing or has the wrong type. After unbind, all four fields are null and the binding no
 * longer holds the fragment.
 */
package com.alrezo.ui.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class NewLoginFragment_ViewBinding implements Unbinder {
    private NewLoginFragment target;

    @UiThread
    public NewLoginFragment_ViewBinding(NewLoginFragment target, View source) {
        this.target = target;

        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
        target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.text_view_right, "field 'mTextViewRight'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewLoginFragment target = this.target;
        // A second unbind throws because the first call already nulled target, so calling twice is
        // an error rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so it stops holding the
        // fragment even though the fragment may outlive it.
        this.target = null;

        target.mTitleBack = null;
        target.mFrameLayoutContainer = null;
        target.mTextViewRight = null;
        target.mImageView = null;
    }
}
