/*
 * Binds the goods-comment fragment's views and routes clicks on its three evaluation tabs to the
 * fragment. The constructor looks up three clickable TextViews and keeps each one in this class's
 * own View fields. It gives each a debouncing listener that calls click1, click2 or click3, then
 * looks up the remaining views as plain fields. unbind first nulls the fragment's fields and then
 * detaches the three listeners. That is why those views are also held here.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class GoodsCommentMergeFragment_ViewBinding implements Unbinder {
    private GoodsCommentMergeFragment target;

    private View view7f0a0561;
    private View view7f0a0319;
    private View view7f0a0157;

    public GoodsCommentMergeFragment_ViewBinding(final GoodsCommentMergeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. castView then checks the type separately,
        // so the same object is stored on the fragment as a TextView and kept here untyped for
        // later listener removal.
        view = Utils.findRequiredView(source, R.id.good_evalute, "field 'goodEvalute' and method 'click1'");
        target.goodEvalute = Utils.castView(view, R.id.good_evalute, "field 'goodEvalute'", TextView.class);
        view7f0a0561 = view;
        // The anonymous listener captures the final target parameter, not this.target, so it keeps
        // calling the fragment until unbind removes it. DebouncingOnClickListener drops repeated
        // clicks that arrive before it re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click1();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_evalute, "field 'commentEvalute' and method 'click2'");
        target.commentEvalute = Utils.castView(view, R.id.comment_evalute, "field 'commentEvalute'", TextView.class);
        view7f0a0319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click2();
            }
        });
        view = Utils.findRequiredView(source, R.id.bad_evalute, "field 'badEvalute' and method 'click3'");
        target.badEvalute = Utils.castView(view, R.id.bad_evalute, "field 'badEvalute'", TextView.class);
        view7f0a0157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click3();
            }
        });

        target.rcviewReviewlist = Utils.findRequiredViewAsType(source, R.id.rcview_reviewlist, "field 'rcviewReviewlist'", XRecyclerView.class);
        target.mTextViewOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale, "field 'mTextViewOnSale'", TextView.class);
        target.mTextViewPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale, "field 'mTextViewPreSale'", TextView.class);
        target.mTextViewGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale, "field 'mTextViewGroupSale'", TextView.class);
        target.mLinearLayoutState = Utils.findRequiredViewAsType(source, R.id.linear_layout_state, "field 'mLinearLayoutState'", LinearLayout.class);
        target.mTextViewActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale, "field 'mTextViewActivitySale'", TextView.class);
        // Bound with findRequiredView and no class, so this field stays a plain View and no type
        // check is made.
        target.mHintToolBar = Utils.findRequiredView(source, R.id.hint_tool_bar, "field 'mHintToolBar'");
    }

    @Override
    public void unbind() {
        GoodsCommentMergeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodEvalute = null;
        target.commentEvalute = null;
        target.badEvalute = null;

        target.rcviewReviewlist = null;
        target.mTextViewOnSale = null;
        target.mTextViewPreSale = null;
        target.mTextViewGroupSale = null;
        target.mLinearLayoutState = null;
        target.mTextViewActivitySale = null;
        target.mHintToolBar = null;

        // Clearing each listener drops the view's reference to the anonymous listener and, through
        // it, to the fragment. The views saved in this class are used because the fragment's
        // fields were already nulled above.
        view7f0a0561.setOnClickListener(null);
        view7f0a0561 = null;
        view7f0a0319.setOnClickListener(null);
        view7f0a0319 = null;
        view7f0a0157.setOnClickListener(null);
        view7f0a0157 = null;
    }
}
