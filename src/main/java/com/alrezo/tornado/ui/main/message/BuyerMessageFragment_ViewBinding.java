/*
 * Binds BuyerMessageFragment's list, icon, title, item-row and refresh views from a root view
 * passed in by the caller, and routes taps on the item row to clickImItem. There is no constructor
 * that finds the root itself, so the fragment must pass the view it inflated. unbind clears the
 * fields and the row's listener, and it may run only once.
 */
package com.alrezo.tornado.ui.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BuyerMessageFragment_ViewBinding implements Unbinder {
    private BuyerMessageFragment target;

    /**
     * Reference to the item row, kept so that unbind can detach the listener that holds the
     * fragment.
     */
    private View viewImItem;

    public BuyerMessageFragment_ViewBinding(final BuyerMessageFragment target, View source) {
        this.target = target;

        View view;
        target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
        target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // The row is looked up once, then cast to RelativeLayout for the field, and the same view
        // is reused for the click listener.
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
    }

    @Override
    public void unbind() {
        BuyerMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the exception above.
        this.target = null;

        target.rcviewContent = null;
        target.iviewIcon = null;
        target.txtTitle = null;
        target.rlayoutImItem = null;
        target.refreshlayout = null;

        // Removing the listener breaks the reference from the row view back to the fragment.
        viewImItem.setOnClickListener(null);
        viewImItem = null;
    }
}
