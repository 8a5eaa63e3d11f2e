/*
 * Fetches the next page of comments and appends it to the view model's list, with the
 * swipe-refresh loading indicator on during the request.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState

suspend fun loadMoreArticleComments(
    refreshState: UltraSwipeRefreshState,
    viewModel: ArticleDetailsViewModel,
    hasMore: State<Boolean>
) {
    // Returns before the page number or the indicator is touched.
    if (!hasMore.value) return

    refreshState.isLoading = true

    // Advances the page before the request, and a failure steps it back.
    viewModel.page++
    viewModel.xcDetailedComment().also { result ->

        result.exceptionOrNull()?.also {
            viewModel.page--
            refreshState.isLoading = false
        }
        if (result.isSuccess) {
            val commentList = result.getOrNull()!!

            refreshState.isLoading = false
            // While the list is still null, the append does nothing and the list stays null.
            viewModel.comments.value = viewModel.comments.value?.plus(commentList)
        }
    }

}
