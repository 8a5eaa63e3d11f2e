/*
 * Converts one search call into screen state: a failure shows an error page with the exception
 * message, and a success chooses an empty or content page and then publishes both result lists.
 * The refresh indicator is cleared on both branches, so the swipe spinner always stops.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * Refresh callback for [BuildSearchInfo]: runs the search, updates the page
 * state and refresh indicator, and stores the found authors and articles.
 */
internal class BuildSearchInfoRefresh(
    private val viewModel: ArticleSearchViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
) {
    suspend operator fun invoke() {
        // Exactly one of the two handlers below runs for the Result that xcSearch returns.
        viewModel.xcSearch()
            .onFailure {
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }
            .onSuccess { response ->
                refreshState.isRefreshing = false
                pageState.value =
                    if (response.authors.isEmpty() && response.articles.isEmpty())
                        // The empty page needs both lists to be empty: zero authors and one
                        // article still gives the content page.
                        PageState.EMPTY.obtain()
                    else
                        PageState.CONTENT.obtain()
                // On failure these lists are never reassigned, so the view model keeps any earlier
                // results.
                viewModel.authors.value = response.authors
                viewModel.articles.value = response.articles
            }
    }
}
