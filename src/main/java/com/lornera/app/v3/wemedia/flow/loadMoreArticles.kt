/*
 * Fetches the next batch of articles, clears the loading flag on success or failure, and appends
 * the batch to the current list.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.bean.EinsteinContentListModel

internal suspend fun loadMoreArticles(
    viewModel: ArticleListViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: State<List<EinsteinContentListModel.ContentBean>?>
) {
    viewModel.xcList().onFailure {
        refreshState.isLoading = false
    }.onSuccess {
        refreshState.isLoading = false
        // An empty batch marks the end of the list, so hasMore turns false.
        if (it.isEmpty()) {
            viewModel.hasMore = false
        }
        viewModel.articles.value = listState.value?.plus(it)
    }
}
