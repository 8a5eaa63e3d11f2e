/*
 * Shows the device apply list inside a swipe-refresh container. Pulling down launches a refresh
 * coroutine, and reaching the end launches a load-more coroutine. Each coroutine runs a block that
 * is given the view model and the shared devices, page, pending and failed states. The list reads
 * the same devices state and draws it as rows keyed by id. The selection, menu, target and message
 * states are only passed through to each row's content.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composes the refresh container. The refresh and load-more callbacks are remembered, so
 * recomposition reuses the same lambda until one of the listed keys changes. The footer is chosen
 * from the loading state whenever the footer is drawn.
 */
@Composable
private fun deviceApplyRefreshContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: DeviceApplyViewModel,
    devices: State<List<DeviceApply>?>,
    listState: LazyListState,
    loading: State<Boolean>,
    pending: MutableState<DeviceApply?>,
    failed: MutableState<DeviceApply?>,
    page: MutableState<Int>,
    selected: State<DeviceApply?>,
    commonShow: CommonShowState,
    menuState: MutableState<Boolean>,
    targetState: MutableState<DeviceApply?>,
    messageState: MutableState<DeviceApply?>
) = UltraSwipeRefresh(
    state = refreshState,
    onRefresh = remember(refreshState, scope, model, devices, listState) {
        { deviceApplyRefreshAction(refreshState, scope, model, pending, failed, devices, page, listState) }
    },
    onLoadMore = remember(scope, loading, refreshState, model, devices) {
        { deviceApplyLoadMoreAction(scope, refreshState, model, loading, failed, pending, devices, page) }
    },
    modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.grey_v2)),
    headerIndicator = {
        ClassicRefreshHeader(state = it)
    },
    footerIndicator = {
        // The loading footer while more pages can follow, otherwise the "no more" footer
        if (hasMoreDeviceApplies(loading))
            ClassicRefreshFooter(state = it)
        else
            DefaultNoMoreRefreshFooter()
    },
    content = {
        deviceApplyListContent(
            listState = listState,
            devices = devices,
            selected = selected,
            commonShow = commonShow,
            menuState = menuState,
            targetState = targetState,
            messageState = messageState
        )
    }
)

/**
 * Handles pull-to-refresh by setting the refreshing flag and then launching the refresh block in
 * the given scope. It returns at once without waiting for the block to finish.
 */
private fun deviceApplyRefreshAction(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: DeviceApplyViewModel,
    pending: MutableState<DeviceApply?>,
    failed: MutableState<DeviceApply?>,
    devices: State<List<DeviceApply>?>,
    page: MutableState<Int>,
    listState: LazyListState
) {
    // Set before the launch so the header shows the refreshing state right away, not only after
    // the coroutine is dispatched.
    refreshState.isRefreshing = true
    scope.launch(
        block = deviceApplyRefreshBlock(
            refreshState = refreshState,
            model = model,
            pending = pending,
            failed = failed,
            devices = devices,
            page = page,
            listState = listState
        )
    )
}

/**
 * Handles reaching the end of the list. Unlike refresh, it sets no refreshing flag here and only
 * launches the load-more block, which also receives the loading state.
 */
private fun deviceApplyLoadMoreAction(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    model: DeviceApplyViewModel,
    loading: State<Boolean>,
    failed: MutableState<DeviceApply?>,
    pending: MutableState<DeviceApply?>,
    devices: State<List<DeviceApply>?>,
    page: MutableState<Int>
) {
    scope.launch(
        block = deviceApplyLoadMoreBlock(
            refreshState = refreshState,
            model = model,
            loading = loading,
            failed = failed,
            pending = pending,
            devices = devices,
            page = page
        )
    )
}

/**
 * Draws one row per device apply in a scrolling column. The column uses the same list state that
 * the refresh block is handed. The content lambda is remembered against the devices, selection and
 * show states.
 */
@Composable
private fun deviceApplyListContent(
    listState: LazyListState,
    devices: State<List<DeviceApply>?>,
    selected: State<DeviceApply?>,
    commonShow: CommonShowState,
    menuState: MutableState<Boolean>,
    targetState: MutableState<DeviceApply?>,
    messageState: MutableState<DeviceApply?>
) = LazyColumn(
    modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.grey_v2)),
    state = listState,
    verticalArrangement = Arrangement.spacedBy(1f.dp),
    contentPadding = PaddingValues(bottom = 20f.dp),
    content = remember(devices, selected, commonShow) {
        {
            // A null list gives zero rows instead of failing.
            val deviceList = deviceApplies(devices) ?: emptyList()
            // Rows are keyed by each entry's id, so a row keeps its item state across reloads when
            // its id is unchanged. Ids must be unique within the list, because LazyColumn rejects
            // duplicate keys.
            items(
                count = deviceList.size,
                key = {
                    deviceList[it].id
                },
                itemContent = deviceApplyItemContent(
                    deviceList = deviceList,
                    commonShow = commonShow,
                    selected = selected,
                    menuState = menuState,
                    targetState = targetState,
                    messageState = messageState
                )
            )
        }
    }
)
