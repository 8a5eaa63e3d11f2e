/*
 * Binds SellerMessageFragment's views from a root view passed in by the caller. These are the same
 * list, icon, title, item-row and refresh views as the buyer side, plus a list container and an
 * apply-merchant text view. Taps on the item row go to clickImItem. unbind clears all seven
 * fields, detaches the row's listener and may run only once.
 */
package com.alrezo.tornado.ui.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SellerMessageFragment_ViewBinding implements Unbinder {
    private SellerMessageFragment target;

    /**
     * Reference to the item row, used only to remove its listener in unbind.
     */
    private View viewImItem;

    public SellerMessageFragment_ViewBinding(final SellerMessageFragment target, View source) {
        this.target = target;

        View view;
        target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
        target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // The description names both the field and the method, so a missing id reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.rlayout_im_item, "field 'rlayoutImItem' and method 'clickImItem'");
        target.rlayoutImItem = Utils.castView(view, R.id.rlayout_im_item, "field 'rlayoutImItem'", RelativeLayout.class);
        viewImItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickImItem();
            }
        });
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
        // The lookups do not depend on one another's order, but each one must succeed; a failure
        // throws, and the fields assigned before it stay set.
        target.mLinearLayoutList = Utils.findRequiredViewAsType(source, R.id.linear_layout_list, "field 'mLinearLayoutList'", LinearLayout.class);
        target.mTextViewApplyMerchant = Utils.findRequiredViewAsType(source, R.id.text_view_apply_merchant, "field 'mTextViewApplyMerchant'", TextView.class);
    }

    @Override
    public void unbind() {
        SellerMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, a second unbind call throws at the check above instead of touching
        // the fragment again.
        this.target = null;

        target.rcviewContent = null;
        target.iviewIcon = null;
        target.txtTitle = null;
        target.rlayoutImItem = null;
        target.refreshlayout = null;
        target.mLinearLayoutList = null;
        target.mTextViewApplyMerchant = null;

        // The listener captures the fragment, so it is removed before the reference to the row is
        // dropped.
        viewImItem.setOnClickListener(null);
        viewImItem = null;
    }
}
