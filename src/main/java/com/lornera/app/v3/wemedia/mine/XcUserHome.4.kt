/*
 * Builds the user home screen's scrolling list and its pull-to-refresh and load-more triggers. The
 * two helpers set a flag on the swipe-refresh state and then launch a suspend callback in the
 * caller's scope; nothing here sets those flags back to false. The composable reads several State
 * holders, so it recomposes when they change. It shows a header, then each content group's sticky
 * title followed by that group's article rows, or one empty placeholder when there is no content.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.XcUserHomeContents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Pull-to-refresh: shows the refresh indicator and reloads in the given scope.
private fun refreshUserHome(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    onRefresh: suspend () -> Unit
) {
    // The flag is set before the launch so the indicator appears at once; onRefresh runs later and
    // is not awaited.
    refreshState.isRefreshing = true
    scope.launch { onRefresh() }
}

// Load-more: only starts loading when the given state allows it.
private fun loadMoreUserHome(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    canLoadMoreState: State<Boolean>,
    onLoadMore: suspend () -> Unit
) {
    // When loading more is not allowed, the call does nothing and isLoading stays as it was.
    if (canLoadMoreState.value) {
        refreshState.isLoading = true
        scope.launch { onLoadMore() }
    }
}

// The user home list: a header, then per group a sticky title followed by the articles of each day.
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun XcUserHomeList(
    statusBarHeight: Dp,
    listState: LazyListState,
    topPadding: Dp,
    isLoadingState: State<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onHeaderClick: () -> Unit,
    pageState: State<String>,
    navController: NavHostController,
    contentsState: State<List<XcUserHomeContents>?>,
    isCollapsedState: State<Boolean>,
    bottomPadding: Dp,
    selectedTitleState: State<Any?>
) {
    // When collapsed, the top padding is the status bar height minus 10dp (24dp gives 14dp);
    // otherwise it is 0. The 60dp bottom padding keeps the last row clear of the bottom edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .padding(top = if (isCollapsedState.value) statusBarHeight - 10.dp else 0.dp)
            .background(colorResource(R.color.white)),
        state = listState,
        contentPadding = PaddingValues(bottom = 60.dp)
    ) {
        stickyHeader {
            XcUserHomeHeader(
                topPadding, bottomPadding, isCollapsedState, isLoadingState, launcher,
                context, onHeaderClick, pageState, navController, contentsState
            )
        }
        // A null list and an empty list both lead to the placeholder branch.
        if (!contentsState.value.isNullOrEmpty()) {
            for (contents in contentsState.value!!) {
                // The title is used as the item key, and LazyColumn keys must be unique, so each
                // group needs a distinct title.
                stickyHeader(key = contents.title, contentType = "stickyHeader") {
                    // The selected title is drawn at 16sp on translucent white and the others at
                    // 20sp on white. A null title is shown as empty text.
                    Text(text = contents.title ?: "", modifier = Modifier.fillMaxWidth().background(
                                 colorResource(if (selectedTitleState.value == contents.title) R.color.transparency_white_aa else R.color.white)
                             ).padding(horizontal = 10.dp, vertical = 5.dp), fontSize = (if (selectedTitleState.value == contents.title) 16 else 20).sp
                              , fontWeight = FontWeight.Bold)
                }
                // A null dayList adds no rows, and a null article list adds none for that day.
                contents.dayList?.forEach { day ->
                    val articleListInDay = day.articleListInDay ?: emptyList()
                    // The index restarts at 0 for each day, so it is a position within the day,
                    // not within the whole list.
                    itemsIndexed(articleListInDay) { index, article ->
                        XcUserHomeArticleItem(contents, day, index, article)
                    }
                }
            }
        } else {
            item { XcUserHomeEmpty() }
        }
    }
}
