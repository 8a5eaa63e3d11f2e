package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Article list of one category: pull to refresh (banner and first page), load more at the end,
 * and one row per article that opens its details.
 */
@Composable
fun ArticleListScreen(modifier: Modifier = Modifier, viewModel: ArticleListViewModel) {
    val scope = rememberCoroutineScope()
    val refreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()
    val articles = viewModel.articles.observeAsState()
    // Content at once when the view model already holds articles, e.g. when the pager comes back.
    val pageState = remember {
        mutableStateOf(if (viewModel.articles.value.isNullOrEmpty()) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    UltraSwipeRefresh(
        state = refreshState,
        modifier = modifier,
        loadMoreEnabled = viewModel.hasMore,
        onRefresh = {
            refreshState.isRefreshing = true
            viewModel.page = 1
            scope.launch { refreshArticles(viewModel, refreshState) }
        },
        onLoadMore = {
            refreshState.isLoading = true
            scope.launch { loadMoreArticles(viewModel, refreshState, articles) }
        },
        headerIndicator = { ClassicRefreshHeader(state = it) },
        footerIndicator = {
            if (viewModel.hasMore) ClassicRefreshFooter(state = it) else DefaultNoMoreRefreshFooter()
        },
    ) {
        DefaultStateLayout(
            pageStateData = pageState.value,
            onRetry = {
                pageState.value = PageState.LOADING.obtain()
                viewModel.page = 1
                scope.launch { loadArticlesWithPageState(viewModel, pageState) }
            },
        ) {
            LazyColumn(state = listState) {
                items(articles.value.orEmpty()) { item ->
                    BuildArticleTinyItem(model = item, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        if (viewModel.articles.value.isNullOrEmpty()) {
            viewModel.page = 1
            loadArticlesWithPageState(viewModel, pageState)
        }
    }
}
