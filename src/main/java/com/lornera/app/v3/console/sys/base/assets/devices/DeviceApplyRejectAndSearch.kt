/*
 * Handles reject, keyword search and status filtering for the device application list. Each filter
 * action stores its value in the view model and puts the page into LOADING at once. Then, in the
 * caller's scope, it scrolls to the top and calls refreshData with the shared generation,
 * loadingMore, list and page states. closeSearch also resets the search UI, and it reloads only
 * when a keyword had been in effect.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Rejects the application (audit status -1) and reloads the list when that succeeds.
internal suspend fun auditReject(
    loading: LoadingState,
    viewModel: DeviceApplyViewModel,
    listRefresh: UltraSwipeRefreshState,
    generation: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    listScroll: LazyListState,
    item: DeviceApply,
    remark: String?
) {
    loading.show = true
    // remark may be null and is passed on as given; -1 is the reject status, while auditApprove
    // sends 1.
    val result = viewModel.applyAudit(item.id, -1, remark)
    // Hidden before the result is handled, so the overlay is off for both outcomes.
    loading.show = false
    // On failure only a toast is shown, and the list is not reloaded.
    result.fold(onSuccess = {
        ToastUtil.showToast("已拒绝")
        refreshData(listRefresh, viewModel, generation, loadingMore, list, pageState, listScroll)
    }, onFailure = { ToastUtil.showToast(it.message) })
}

/**
 * Any text, empty included, is applied and triggers a reload, even when it equals the current
 * keyword.
 */
internal fun submitSearch(
    viewModel: DeviceApplyViewModel,
    scope: CoroutineScope,
    searchText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    listScroll: LazyListState,
    listRefresh: UltraSwipeRefreshState,
    generation: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>?>
) {
    // Trimmed, so whitespace-only input becomes an empty keyword, which closeSearch treats as no
    // filter.
    viewModel.keyword.value = readKeyword(searchText).trim()
    // Set before launching, so the loading page shows at once rather than after the scroll.
    setPageState(pageState, obtain(PageState.LOADING))
    // scrollToItem suspends, so the scroll and reload run in the scope; the scroll finishes before
    // the reload starts.
    scope.launch {
        listScroll.scrollToItem(0)
        refreshData(listRefresh, viewModel, generation, loadingMore, list, pageState, listScroll)
    }
}

internal fun closeSearch(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    viewModel: DeviceApplyViewModel,
    scope: CoroutineScope,
    searchActive: MutableState<Boolean>,
    searchText: MutableState<String>,
    list: State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    listScroll: LazyListState,
    listRefresh: UltraSwipeRefreshState,
    generation: MutableState<Int>,
    loadingMore: MutableState<Boolean>
) {
    // Search mode is closed and the keyboard hidden first. The keyboard controller can be null,
    // and then only focus is cleared.
    setSearchActive(searchActive, false)
    keyboardController?.hide()
    // force = true clears focus even if a focused element would otherwise keep it.
    focusManager.clearFocus(force = true)
    // Read before the keyword is cleared on the next line, which would always make this false.
    val hadFilter = viewModel.keyword.value.isNotEmpty()
    viewModel.keyword.value = ""
    // Both the applied keyword and the text field are cleared, so reopening search starts blank.
    setKeywordInput(searchText, "")
    // Reload only if a keyword was actually applied and the list has loaded once; otherwise the
    // shown list already has no keyword filter.
    if (hadFilter && currentList(list) != null) {
        setPageState(pageState, obtain(PageState.LOADING))
        scope.launch {
            listScroll.scrollToItem(0)
            refreshData(listRefresh, viewModel, generation, loadingMore, list, pageState, listScroll)
        }
    }
}

/**
 * Any status, null included, is stored and triggers a reload, even when it equals the current one.
 */
internal fun selectStatus(
    viewModel: DeviceApplyViewModel,
    scope: CoroutineScope,
    pageState: MutableState<PageStateData>,
    listScroll: LazyListState,
    listRefresh: UltraSwipeRefreshState,
    generation: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>?>,
    status: Int?
) {
    viewModel.selectedStatus.value = status
    setPageState(pageState, obtain(PageState.LOADING))
    scope.launch {
        listScroll.scrollToItem(0)
        refreshData(listRefresh, viewModel, generation, loadingMore, list, pageState, listScroll)
    }
}
