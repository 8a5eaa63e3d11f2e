// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): pull down to refresh through
// an inner SwipeRefreshLayout that takes the inflated content, and load more when the content is scrolled on
// past its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final SwipeRefreshLayout swipe;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private SimpleMultiPurposeListener multiPurposeListener;

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context) {
            @Override
            public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                                       int dyUnconsumed, int type, @NonNull int[] consumed) {
                super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                onContentScrolled(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            }
        };
        swipe.setOnRefreshListener(() -> {
            noMoreData = false;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) children[i] = getChildAt(i);
        removeAllViews();
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (View child : children) {
            if (swipe.getChildCount() == 0) swipe.addView(child);
            else addView(child);
        }
    }

    public boolean isRefreshing() {
        return swipe.isRefreshing();
    }

    public RefreshState getState() {
        return isRefreshing() ? RefreshState.Refreshing : loading ? RefreshState.Loading : RefreshState.None;
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        swipe.setEnabled(enabled);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Nullable
    public RefreshHeader getRefreshHeader() {
        // In this stub the created header is only returned and never added as a view; the library
        // lays it out above the content.
        if (refreshHeader == null && sHeaderCreator != null) {
            refreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        return refreshHeader;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /** Moves the refresh indicator down by the given dp (below a bar drawn over the content). */
    public RefreshLayout setHeaderInsetStart(float dp) {
        float density = getResources().getDisplayMetrics().density;
        int start = (int) (dp * density);
        swipe.setProgressViewOffset(false, start, start + (int) (64 * density));
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
        return this;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        // The footer, likewise, is never laid out here, unlike the library, which shows it below
        // the content.
        if (refreshFooter == null && sFooterCreator != null) {
            refreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
        }
        return refreshFooter;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> swipe.setRefreshing(false), Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored in this stub; the library's header shows whether the refresh
        // succeeded.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here; the library's footer shows whether loading succeeded.
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            loading = false;
            this.noMoreData = noMoreData;
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (!isEnabled() || isRefreshing()) return false;
        postDelayed(() -> {
            swipe.setRefreshing(true);
            noMoreData = false;
            if (refreshListener != null) refreshListener.onRefresh(this);
        }, Math.max(0, delayed));
        return true;
    }

    /** Starts loading more when loading more is enabled and nothing is loading or refreshing. */
    protected void tryLoadMore() {
        if (!enableLoadMore || loading || noMoreData || isRefreshing() || loadMoreListener == null) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    protected void onContentScrolled(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed > 0 || (dyUnconsumed == 0 && dyConsumed > 0 && !target.canScrollVertically(1))) {
            tryLoadMore();
        }
    }
}
