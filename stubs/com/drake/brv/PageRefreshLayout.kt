// Stand-in for PageRefreshLayout of BRV (com.drake.brv, not served): the served SmartRefreshLayout 2.x kernel with
// a page index (1 on refresh), an onRefresh/onLoadMore block, and showLoading/showContent/showEmpty/showError that
// start a refresh or end the refresh or load-more.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    var startIndex = 1
    var index = startIndex

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener {
            index = startIndex
            setNoMoreData(false)
            onRefresh?.invoke(this)
        }
        setOnLoadMoreListener {
            (onLoadMore ?: onRefresh)?.invoke(this)
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    /** Starts a refresh from the first page. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        index = startIndex
        if (refresh) onRefresh?.invoke(this)
    }

    fun refresh() {
        autoRefresh()
    }

    /** Ends the refresh or load-more; hasMore false means no further page. */
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
    }

    /**
     * Here showEmpty and showError only end loading and ignore tag; BRV's PageRefreshLayout also
     * shows its empty or error view.
     */
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
    }

    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false, true)
    }

    private fun finish(success: Boolean, hasMore: Boolean) {
        if (isRefreshing) finishRefresh(success)
        if (isLoading) {
            if (hasMore) finishLoadMore(success) else finishLoadMoreWithNoMoreData()
        } else {
            setNoMoreData(!hasMore)
        }
    }
}
