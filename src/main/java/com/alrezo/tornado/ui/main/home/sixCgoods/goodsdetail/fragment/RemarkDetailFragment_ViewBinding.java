/*
 * Binds the remark text and the three title-bar views of the remark-detail fragment. The
 * constructor requires each id in source with its matching widget type and assigns the four
 * fragment fields. unbind clears them once and throws on a second call.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class RemarkDetailFragment_ViewBinding implements Unbinder {
    private RemarkDetailFragment target;

    public RemarkDetailFragment_ViewBinding(RemarkDetailFragment target, View source) {
        this.target = target;

        target.textViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'textViewRemark'", TextView.class);
        // title_back is bound as a RelativeLayout, not a TextView, so the layout must keep that
        // element a RelativeLayout or a subclass, or this lookup throws.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        RemarkDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewRemark = null;
        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
    }
}
