package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.AsyncImage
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
 * Article list of one category: its banner, pull to refresh (banner and first page), load more at the end,
 * and one row per article that opens its details.
 */
@Composable
fun ArticleListScreen(modifier: Modifier = Modifier, viewModel: ArticleListViewModel) {
    val scope = rememberCoroutineScope()
    val refreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()
    val articles = viewModel.articles.observeAsState()
    val banner = viewModel.banner.observeAsState()
    val context = LocalContext.current
    // Content at once when the view model already holds articles, e.g. when the pager comes back.
    val pageState = remember {
        mutableStateOf(if (viewModel.articles.value.isNullOrEmpty()) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    // hasMore is read at composition, so load more turns on or off only after the screen
    // recomposes.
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
                // The category's banner turns to its next picture every three seconds; a picture
                // opens its article.
                if (!banner.value.isNullOrEmpty()) {
                    item {
                        val banners = banner.value.orEmpty()
                        // The page count is read from this item's banner list; an empty list never
                        // reaches here.
                        val bannerState = rememberPagerState { banners.size }
                        val currentPageKey = remember { mutableIntStateOf(0) }
                        HorizontalPager(state = bannerState, modifier = Modifier.fillMaxWidth().height(160.dp)) { page ->
                            val bean = banners[page]
                            val media = bean.xcAddressModels.firstOrNull { it.cover != null }
                            AsyncImage(
                                model = media?.cover ?: media?.videoImageURL,
                                modifier = Modifier.fillMaxSize().clickable(onClick = OpenArticleAction(context, bean)),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        // Keyed on the current page, so every page change, swiped or automatic,
                        // restarts the effect and its 3-second wait.
                        LaunchedEffect(bannerState.currentPage, banners.size) {
                            autoScrollBanner(3000L, bannerState, currentPageKey)
                        }
                    }
                }
                // With no articles loaded, only the banner, if any, is listed.
                items(articles.value.orEmpty()) { item ->
                    BuildArticleTinyItem(model = item, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
    // Loads once, and only when the view model holds no articles; a list already held is kept,
    // matching the CONTENT state chosen above.
    LaunchedEffect(Unit) {
        if (viewModel.articles.value.isNullOrEmpty()) {
            viewModel.page = 1
            loadArticlesWithPageState(viewModel, pageState)
        }
    }
}
