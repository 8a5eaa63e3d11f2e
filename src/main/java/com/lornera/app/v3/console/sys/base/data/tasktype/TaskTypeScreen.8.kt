/*
 * Shows task types in a full-screen list that supports pull-to-refresh and load-more paging.
 * TaskTypeListRefreshBox wraps UltraSwipeRefresh, and both gestures start coroutines on the
 * caller's scope that call the view model's refresh or loadMore. Those calls receive the screen's
 * shared states (valid filter, category, page data, list state, refresh state), which are owned by
 * the caller and only passed through here. The swipe content is TaskTypeLazyColumn, which draws
 * one TaskTypeItem per entry of taskTypes.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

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
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes state holders rather than plain values, so the view model can change them and the swipe
 * box and list recompose from the same sources.
 */
@Composable
private fun TaskTypeListRefreshBox(
    state: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    listState: LazyListState,
    hasMore: State<Boolean>,
    taskTypes: State<List<Common_task_type>?>,
    pageState: State<Boolean>,
    searchText: MutableState<String>,
    validState: MutableState<ValidModel?>,
    categoryState: MutableState<SelectAllCategory?>,
    pageDataState: MutableState<PageStateData?>,
    onSelect: (Int) -> Unit,
    taskIcons: State<List<TaskIcon>>,
    loading: LoadingState,
    boxScope: BoxScope
) {
    // Load-more is always enabled; whether more pages exist only changes which footer is drawn.
    UltraSwipeRefresh(
        state = state,
        onRefresh = {
            state.isRefreshing = true
            scope.launch {
                model.refresh(validState, categoryState, state, pageDataState, listState)
            }
        },
        onLoadMore = {
            scope.launch {
                // loadMore gets hasMore and the current taskTypes along with the filter states, so
                // paging uses the same valid and category selection as refresh.
                model.loadMore(state, hasMore, validState, categoryState, pageDataState, taskTypes)
            }
        },
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.grey_v2)),
        // Pull-to-refresh stays available while a search keyword is entered
        refreshEnabled = !pageState.value || searchText.value.isNotEmpty(),
        loadMoreEnabled = true,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = { cs ->
            if (hasMore.value) ClassicRefreshFooter(state = cs)
            else DefaultNoMoreRefreshFooter()
        }
    ) {
        // The item callbacks, icons, loading state, view model and scope are passed on unchanged
        // for each row to use.
        TaskTypeLazyColumn(
            listState = listState,
            taskTypes = taskTypes,
            onSelect = onSelect,
            taskIcons = taskIcons,
            loading = loading,
            model = model,
            scope = scope
        )
    }
}

/**
 * Uses the caller's LazyListState, so refresh can reach the same scroll position through
 * listState.
 */
@Composable
private fun TaskTypeLazyColumn(
    listState: LazyListState,
    taskTypes: State<List<Common_task_type>?>,
    onSelect: (Int) -> Unit,
    taskIcons: State<List<TaskIcon>>,
    loading: LoadingState,
    model: TaskTypeViewModel,
    scope: CoroutineScope
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.grey_v2)),
        state = listState,
        contentPadding = PaddingValues(bottom = 90.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // A null list draws zero rows. Example: id 7 with valid true gets the key "7_true", and
        // toggling it gives "7_false", a different key.
        val items = taskTypes.value ?: emptyList()
        // Key includes the valid flag so an item is recreated when it is enabled or disabled
        items(items.size, key = { index -> "${items[index].id}_${items[index].valid}" }) { index ->
            TaskTypeItem(
                item = items[index],
                onSelect = onSelect,
                taskIcons = taskIcons,
                scope = scope,
                loading = loading,
                model = model
            )
        }
    }
}
