/*
 * Runs the search on the view model and maps the outcome onto three things: the pull-to-refresh
 * indicator, the page state, and the view model's author and article lists.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshSearchData(
    viewModel: ArticleSearchViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    // On failure the page shows an error built from the exception message, and authors and
    // articles keep their previous values.
    viewModel.xcSearch().onFailure {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        refreshState.isRefreshing = false
    }.onSuccess {
        refreshState.isRefreshing = false
        // EMPTY only when both lists are empty; for example, one author and zero articles still
        // shows CONTENT.
        pageState.value = if (it.authors.isEmpty() && it.articles.isEmpty())
            PageState.EMPTY.obtain()
        else {
            PageState.CONTENT.obtain()
        }
        viewModel.authors.value = it.authors
        viewModel.articles.value = it.articles
    }
}
