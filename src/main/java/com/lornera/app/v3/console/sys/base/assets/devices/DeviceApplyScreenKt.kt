/*
 * Pages a device-apply list and loads its lookup data into the view model. refreshData reloads
 * page one and replaces the list, while loadMore fetches the next page and appends it. The two
 * share pageIndex as a request token: refresh increments it, load-more captures it, and each
 * applies its result only if the value is still unchanged. A load-more that finishes after a newer
 * refresh has started is therefore dropped. The small getters and setters only read and write the
 * Compose states passed in.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal fun getPageIndex(state: MutableState<Int>): Int = state.value

internal fun setPageIndex(state: MutableState<Int>, value: Int) { state.value = value }

internal fun getSearchText(state: MutableState<String>): String = state.value

internal fun isRefreshingState(state: MutableState<Boolean>): Boolean = state.value

internal fun setRefreshingState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun isLoadingMore(state: MutableState<Boolean>): Boolean = state.value

internal fun setLoadingMore(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun getPageState(state: MutableState<PageStateData>): PageStateData = state.value

internal suspend fun refreshData(
    refreshState: UltraSwipeRefreshState,
    model: DeviceApplyViewModel,
    pageIndex: MutableState<Int>,
    isLoadingMore: MutableState<Boolean>,
    applies: androidx.compose.runtime.State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    listState: androidx.compose.foundation.lazy.LazyListState,
) {
    // Every refresh bumps the index; a response is applied only if no newer refresh started meanwhile
    val requestPageIndex = getPageIndex(pageIndex) + 1
    setPageIndex(pageIndex, requestPageIndex)
    setLoadingMore(isLoadingMore, false)
    refreshState.isLoading = false
    // Saved so that a failed refresh over visible rows keeps paging where it was. For example, if
    // page 3 was loaded and the refresh fails, page goes back to 3 and the next loadMore asks for
    // 4.
    val previousPage = model.page
    model.page = 1
    model.hasMore.value = true
    val result = model.applyList()
    if (result.exceptionOrNull() != null && requestPageIndex == getPageIndex(pageIndex)) {
        val error = result.exceptionOrNull()
        ToastUtil.showToast(error?.message)
        refreshState.isRefreshing = false
        // When rows are already shown, the failure stays a toast over CONTENT. Only an empty list
        // switches to the ERROR state with the message.
        val isEmpty = applies.value.isNullOrEmpty()
        if (!isEmpty) {
            model.page = previousPage
            setPageState(pageState, obtain(PageState.CONTENT))
        } else {
            setPageState(
                pageState,
                obtain(PageState.ERROR, StateData.defaultErrorData(error?.message)),
            )
        }
    }
    if (result.isSuccess && requestPageIndex == getPageIndex(pageIndex)) {
        refreshState.isRefreshing = false
        val rows = result.getOrNull()
        val hasContent = !rows.isNullOrEmpty()
        // An empty first page turns hasMore off, which stops loadMore, and shows EMPTY instead of
        // CONTENT.
        model.hasMore.value = hasContent
        model.list.value = rows
        if (hasContent) {
            setPageState(pageState, obtain(PageState.CONTENT))
        } else {
            setPageState(pageState, obtain(PageState.EMPTY))
        }
        if (hasContent) {
            // 主动将列表滚动查看到最顶部
            listState.scrollToItem(0)
        }
    }
}

internal suspend fun loadMore(
    refreshState: UltraSwipeRefreshState,
    model: DeviceApplyViewModel,
    hasMore: State<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    pageIndex: MutableState<Int>,
    applies: androidx.compose.runtime.State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
) {
    // Skips the call when paging has ended or another load is in flight, so model.page is not
    // advanced twice for one page.
    if (!canLoadMore(hasMore) || isLoadingMore(isLoadingMore)) {
        return
    }
    // Not incremented here, so a refresh that starts during this load makes the two values differ
    // and this result is ignored.
    val requestPageIndex = getPageIndex(pageIndex)
    setLoadingMore(isLoadingMore, true)
    refreshState.isLoading = true
    // The page advances before the request and is rolled back on failure, so a retry asks for the
    // same page. For example, from page 2 the request is for 3, and on an error page returns to 2.
    model.page += 1
    val result = model.applyList()
    if (result.exceptionOrNull() != null && requestPageIndex == getPageIndex(pageIndex)) {
        val error = result.exceptionOrNull()
        ToastUtil.showToast(error?.message)
        model.page -= 1
        setLoadingMore(isLoadingMore, false)
        refreshState.isLoading = false
    }
    if (result.isSuccess && requestPageIndex == getPageIndex(pageIndex)) {
        setLoadingMore(isLoadingMore, false)
        refreshState.isLoading = false
        val rows = result.getOrNull()
        // A null or empty page means there are no further pages.
        model.hasMore.value = !rows.isNullOrEmpty()
        // New rows are appended after the current list, and a null list counts as empty.
        val current = applies.value ?: emptyList()
        if (rows != null) {
            model.list.value = current + rows
        }
        setPageState(pageState, obtain(PageState.CONTENT))
    }
}

/**
 * Failures are not reported here, unlike loadCategories, which shows them as a toast.
 */
internal suspend fun loadUsers(model: DeviceApplyViewModel) {
    val result = model.consoleUsers()
    if (result.isSuccess) {
        model.allUsers.value = result.getOrThrow()
    }
    result.exceptionOrNull()
}

internal suspend fun loadCategories(model: DeviceApplyViewModel) {
    val result = model.deviceCategories()
    if (result.isSuccess) {
        model.categories.value = result.getOrThrow()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        ToastUtil.showToast(error.message)
    }
}
