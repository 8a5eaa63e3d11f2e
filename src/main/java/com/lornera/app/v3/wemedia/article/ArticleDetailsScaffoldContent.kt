/*
 * Joins paging, page state and the article body into one scaffold content. UltraSwipeRefresh owns
 * the load-more gesture and footer, which both read hasMore, and it calls loadMoreArticleComments
 * in the given scope while it sets refreshState.isLoading itself. DefaultStateLayout wraps the
 * body, so loading and error pages from pageStateLayoutData cover the list until the state
 * changes. The same refreshState, list state and content State are passed through unchanged to
 * ArticleDetailsBody, and onAction becomes its reward callback.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scaffold body of the article details screen: a load-more list inside the page state layout.
@Composable
internal fun ArticleDetailsScaffoldContent(
    paddingValues: PaddingValues,
    refreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    hasMore: State<Boolean>,
    viewModel: ArticleDetailsViewModel,
    pageStateLayoutData: MutableState<PageStateData>,
    listState: LazyListState,
    items: State<EinsteinContentListModel.ContentBean?>,
    currentState: ArticleDetailsState,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onAction: () -> Unit,
) {
    // Pull-to-refresh is disabled; only loading more is enabled, and only while more pages exist.
    UltraSwipeRefresh(
        state = refreshState,
        modifier = Modifier.padding(paddingValues),
        loadMoreEnabled = hasMore.value,
        onRefresh = {},
        onLoadMore = {
            coroutineScope.launch {
                // The re-check matters because the footer can trigger load-more after the last
                // page arrived; without it an extra page request could be sent.
                if (hasMore.value) {
                    // The loading flag is set by hand around the suspend call so the footer shows
                    // progress until loadMore returns; if loadMore throws, the flag is not reset.
                    refreshState.isLoading = true
                    // Suspends in coroutineScope until the page request finishes. The same hasMore
                    // State goes in, so the footer and loadMoreEnabled see whatever the next value
                    // of hasMore is.
                    loadMoreArticleComments(refreshState, viewModel, hasMore)
                    // Only reached after loadMore returns normally, and that is what turns the
                    // footer's loading state back off.
                    refreshState.isLoading = false
                }
            }
        },
        refreshEnabled = false,
        footerIndicator = {
            if (hasMore.value) {
                // The classic footer gets the indicator state so it can animate while loading.
                ClassicRefreshFooter(
                    state = it,
                )
            } else {
                // Once no pages remain, a static footer replaces the spinner and load-more is
                // disabled.
                DefaultNoMoreRefreshFooter()
            }
        },
    ) {
        // pageStateLayoutData.value is read during composition, so assigning a new PageStateData
        // to the MutableState recomposes the layout with the new page.
        DefaultStateLayout(
            pageStateData = pageStateLayoutData.value,
        ) {
            // The refresh state is passed down so the list content can react to loading.
            ArticleDetailsBody(
                listState,
                items,
                currentState,
                launcher,
                context,
                onAction,
                refreshState,
            )
        }
    }
}
