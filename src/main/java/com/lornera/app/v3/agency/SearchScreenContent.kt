/*
 * The pieces pass Compose State and MutableState holders instead of plain values, so each piece
 * reads the latest value at the moment it runs. refreshSearchData and loadMoreSearchData launch
 * searchRefresh and agencySearchLoadGoods in the caller's scope. Both share the swipe state and
 * the page-state holder that the content composable reads. searchScreenContent passes that holder
 * to DefaultStateLayout. The empty page's prompt and retry button depend on whether a keyword is
 * set, and the content page shows the goods list under a back-to-top wrapper.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.alrezo.tornado.model.bean.GroupListModel

// The search screen's refresh and load actions and its composable content: the footer, the
// state layout, the retry button and the back-to-top list.

private fun refreshSearchData(
    model: AgencyDiscoverSearchViewModel,
    scope: CoroutineScope,
    state: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
) {
    // The page is reset to 1 before the job launches, so the refresh job always reads the first
    // page, never the page reached by earlier loads.
    model.page = 1
    // The launched Job is not kept, so a second call runs alongside the first instead of
    // cancelling it.
    scope.launch {
        searchRefresh(model, state, refreshState, pageState)
    }
}

/**
 * Here pageState is a State<String>, while the page-state holder is pageStateHolder. Both go to
 * agencySearchLoadGoods together with curState, which holds the goods currently shown.
 */
private fun loadMoreSearchData(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    hasMore: State<Boolean>,
    model: AgencyDiscoverSearchViewModel,
    pageState: State<String>,
    pageStateHolder: MutableState<PageStateData>,
    curState: State<List<GroupListModel.ContentBean>?>,
) {
    // Without more pages this returns before touching the loading flag, so no request starts and
    // the footer stays as it is.
    if (!hasMore.value) return
    // The loading flag is set here, before the coroutine starts, so the footer shows loading at
    // once rather than when the job first runs.
    refreshState.isLoading = true
    scope.launch {
        agencySearchLoadGoods(model, pageState, refreshState, pageStateHolder, curState)
    }
}

/**
 * hasMore.value is read during composition, so a change to hasMore swaps the footer on the next
 * recomposition.
 */
@Composable
private fun searchScreenFooter(
    hasMore: State<Boolean>,
    refreshState: UltraSwipeRefreshState
) {
    // The classic footer is used only while more pages remain; otherwise the no-more footer
    // replaces it.
    if (hasMore.value) {
        ClassicRefreshFooter(refreshState)
    } else {
        DefaultNoMoreRefreshFooter()
    }
}

/**
 * pageState.value is read here, so any new value written to the holder by the refresh or load
 * paths recomposes the state layout with it. The one onRetry serves both the empty page's retry
 * callback and its button.
 */
@Composable
private fun searchScreenContent(
    onRetry: () -> Unit,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    keyword: State<String>,
    items: State<List<GroupListModel.ContentBean>?>,
) {
    DefaultStateLayout(
        Modifier,
        pageState.value,
        onRetry = { onRetry() },
        empty = {
            DefaultEmptyWithRetryLayout(Modifier.fillMaxSize(), tip = {
                Text(if (keyword.value.isNullOrEmpty()) "请输入搜索内容" else "暂无数据", color = colorResource(R.color.grey_v3))
            }, onRetry = onRetry) {
                // The tip text and this button both read keyword.value. With an empty keyword, the
                // first prompt string shows and there is no button. With a keyword set, the second
                // string shows with the button.
                searchRetryButton(onRetry, keyword)
            }
        }
    ) {
        // The back-to-top button shows only once the list has scrolled past the threshold of 2.
        BoxWithBackToTopButton(listState, scrollItem = 2) {
            backToTopContent(listState, items)
        }
    }
}

@Composable
private fun searchRetryButton(onRetry: () -> Unit, keyword: State<String>) {
    // With an empty keyword there is nothing to search again, so the retry button is left out and
    // only the prompt text shows.
    if (keyword.value.isNullOrEmpty()) return
    // clickable comes after padding but before widthIn and withButtonStyle, so the tap area covers
    // the styled button, at least 80dp wide, but not the 20dp gap above it.
    Text(
        "重试", modifier = Modifier
            .padding(top = 20.dp)
            .clickable(onClick = onRetry)
            .widthIn(min = 80.dp)
            .withButtonStyle(),
        color = colorResource(R.color.black_v1),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun backToTopContent(
    listState: LazyListState,
    items: State<List<GroupListModel.ContentBean>?>
) {
    // Uses the same styling as agencyDiscoverList: a grey background, 10dp gaps between rows, 10dp
    // of padding at the top and 60dp at the bottom.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 60.dp)
    ) {
        // A null list is shown as empty rather than skipped, so the column still composes and
        // keeps its scroll state.
        items(items.value ?: emptyList()) { item ->
            SingleGoodsItem(bean = item)
        }
    }
}
