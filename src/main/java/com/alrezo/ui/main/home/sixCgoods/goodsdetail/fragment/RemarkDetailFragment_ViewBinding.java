/*
 * Binds four views of RemarkDetailFragment: a remark text view and a title bar made of a back area
 * and center and right texts. The constructor looks each one up by id in the inflated layout,
 * requiring it to exist with the expected type. unbind nulls all four fields and drops the target
 * reference.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class RemarkDetailFragment_ViewBinding implements Unbinder {
    private RemarkDetailFragment target;

    @UiThread
    public RemarkDetailFragment_ViewBinding(RemarkDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, so a changed
        // layout fails at bind time instead of later.
        target.textViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'textViewRemark'", TextView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkDetailFragment target = this.target;
        // Clearing target first makes any second unbind call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewRemark = null;
        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
    }
}
