/*
 * Reloads the first page of article comments. It moves the page state from loading to content,
 * empty or error, and stops the swipe-refresh indicator on both success and failure.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshComments(
    viewModel: ArticleDetailsViewModel,
    pageState: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState
) {
    pageState.value = obtain(PageState.LOADING)
    // Resets pagination so that xcDetailedComment fetches page 1.
    viewModel.page = 1
    viewModel.xcDetailedComment().onSuccess {
        // An empty first page sets hasMore to false. Any non-empty result leaves further loading
        // open.
        if (it.isEmpty()) {
            pageState.value = obtain(PageState.EMPTY)
            viewModel.hasMore.value = false
        } else {
            pageState.value = obtain(PageState.CONTENT)
            viewModel.hasMore.value = true
        }
        refreshState.loading = false
        // Replaces the comment list rather than appending to it.
        viewModel.comments.value = it
    }.onFailure {
        refreshState.loading = false
        pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
    }
}
