/*
 * Pull-to-refresh that reloads the banner and the articles, clears the refreshing flag on either
 * outcome, and replaces the list instead of appending to it.
 */
package com.lornera.app.v3.wemedia.flow

import com.king.ultraswiperefresh.UltraSwipeRefreshState

internal suspend fun refreshArticles(viewModel: ArticleListViewModel, refreshState: UltraSwipeRefreshState) {
    viewModel.xcBanner().onFailure {
    }.onSuccess {
        viewModel.banner.value = it
    }
    viewModel.xcList().onFailure {
        refreshState.isRefreshing = false
    }.onSuccess {
        refreshState.isRefreshing = false
        // Reset so that loading more is allowed again after a refresh.
        viewModel.hasMore = true
        viewModel.articles.value = it
    }
}
