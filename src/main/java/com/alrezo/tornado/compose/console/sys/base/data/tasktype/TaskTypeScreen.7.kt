/*
 * Builds the scrollable task type list with pull-to-refresh and load-more, inside a box that
 * offers a back-to-top button tied to the same list state. listBoxContent hands its state holders
 * down to refreshContent. refreshContent wires the swipe gestures to onRefreshAction and
 * onLoadMoreAction and hosts listContent. Both actions launch coroutines on the caller's scope
 * that run refreshTaskTypes or loadMoreTaskTypes with the shared view model and mutable filter
 * state. The list itself only reads commonTypes and taskIcons, so it redraws when those State
 * values change.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// List part of the task type screen: the refresh box, the refresh and load-more actions,
// the footer and the item list.
// Declared elsewhere in this file: keywordOf, refreshTaskTypes, loadMoreTaskTypes, taskTypeItem.
@Composable
private fun listBoxContent(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    isFooterLoading: State<Boolean>,
    commonTypes: State<List<Common_task_type>?>,
    isNotLoadingState: State<Boolean>,
    keyword: MutableState<String>,
    validModel: MutableState<ValidModel>,
    category: MutableState<SelectAllCategory>,
    pageState: MutableState<PageStateData>,
    onItemClick: (Int) -> Unit,
    taskIcons: State<List<TaskIcon>>,
    loadingState: LoadingState,
) {
    BoxWithBackToTopButton(
        listState = listState,
    ) {
        // All parameters pass through unchanged, so the caller owns every State and the refresh
        // state, and the list shares one LazyListState with the back-to-top button.
        refreshContent(refreshState, scope, model, listState, isFooterLoading, commonTypes, isNotLoadingState, keyword, validModel, category, pageState, onItemClick, taskIcons, loadingState)
    }
}

@Composable
private fun BoxScope.refreshContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    listState: LazyListState,
    isFooterLoading: State<Boolean>,
    commonTypes: State<List<Common_task_type>?>,
    isNotLoadingState: State<Boolean>,
    keyword: MutableState<String>,
    validModel: MutableState<ValidModel>,
    category: MutableState<SelectAllCategory>,
    pageState: MutableState<PageStateData>,
    onItemClick: (Int) -> Unit,
    taskIcons: State<List<TaskIcon>>,
    loadingState: LoadingState,
) {
    // Pull-to-refresh is allowed while isNotLoadingState is true, or whenever the string keywordOf
    // returns for the keyword is non-empty, even during loading. Load-more is always enabled; only
    // the footer's look depends on isFooterLoading.
    UltraSwipeRefresh(
        state = refreshState,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        onRefresh = {
            onRefreshAction(refreshState, scope, model, validModel, category, pageState, listState)
        },
        onLoadMore = {
            onLoadMoreAction(scope, refreshState, model, isFooterLoading, validModel, category, pageState, commonTypes)
        },
        refreshEnabled = isNotLoadingState.value || keywordOf(keyword).isNotEmpty(),
        loadMoreEnabled = true,
        headerIndicator = {
            ClassicRefreshHeader(it)
        },
        footerIndicator = { state ->
            if (isFooterLoading.value) {
                // While isFooterLoading is true the footer follows the swipe state; otherwise a
                // fixed no-more footer is shown.
                ClassicRefreshFooter(state)
            } else {
                DefaultNoMoreRefreshFooter()
            }
        },
    ) {
        listContent(listState, commonTypes, onItemClick, taskIcons, loadingState, model, scope)
    }
}

/**
 * Sets isRefreshing synchronously, before the coroutine starts, so the header shows as soon as the
 * gesture fires. refreshTaskTypes then gets the same refreshState and listState.
 */
private fun onRefreshAction(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    validModel: MutableState<ValidModel>,
    category: MutableState<SelectAllCategory>,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
) {
    refreshState.isRefreshing = true
    scope.launch {
        refreshTaskTypes(model, validModel, category, pageState, refreshState, listState)
    }
}

/**
 * Unlike onRefreshAction, this sets no refresh flag itself; loadMoreTaskTypes receives
 * refreshState, isFooterLoading and commonTypes and does the work inside a coroutine on the
 * caller's scope.
 */
private fun onLoadMoreAction(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    model: TaskTypeViewModel,
    isFooterLoading: State<Boolean>,
    validModel: MutableState<ValidModel>,
    category: MutableState<SelectAllCategory>,
    pageState: MutableState<PageStateData>,
    commonTypes: State<List<Common_task_type>?>,
) {
    scope.launch {
        loadMoreTaskTypes(refreshState, model, isFooterLoading, validModel, category, pageState, commonTypes)
    }
}

@Composable
private fun listContent(
    listState: LazyListState,
    commonTypes: State<List<Common_task_type>?>,
    onItemClick: (Int) -> Unit,
    taskIcons: State<List<TaskIcon>>,
    loadingState: LoadingState,
    model: TaskTypeViewModel,
    scope: CoroutineScope,
) {
    // The 90dp bottom padding lets the last row scroll clear of the bottom area, and the 1dp
    // spacing shows the grey background between rows.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        state = listState,
        contentPadding = PaddingValues(bottom = 90.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        content = {
            val items = commonTypes.value ?: emptyList()
            items(
                count = items.size,
                key = { index: Int -> items[index].id.toString() + "_" + items[index].valid },
            ) { index: Int ->
                taskTypeItem(items[index], onItemClick, taskIcons.value, scope, loadingState, model)
            }
        },
    )
}
