/*
 * Reloads comments from page 1 and maps the result onto the page layout state and the
 * swipe-refresh state.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal suspend fun refreshComments(
    viewModel: ArticleDetailsViewModel,
    pageState: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState
) {
    pageState.value = PageState.LOADING.obtain()
    viewModel.page = 1
    viewModel.xcDetailedComment().onSuccess {
        // An empty result shows EMPTY and stops further paging, while a non-empty one shows
        // CONTENT and allows more.
        if (it.isEmpty()) {
            pageState.value = PageState.EMPTY.obtain()
            viewModel.hasMore.value = false
        } else {
            pageState.value = PageState.CONTENT.obtain()
            viewModel.hasMore.value = true
        }
        refreshState.isLoading = false
        viewModel.comments.value = it
        // Also stored on the current article, when one is loaded.
        viewModel.article.value?.localComment = it
    }.onFailure {
        // On failure the existing comments are left untouched and ERROR carries the message.
        refreshState.isLoading = false
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }
}
