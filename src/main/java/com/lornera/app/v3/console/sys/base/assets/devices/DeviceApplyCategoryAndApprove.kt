/*
 * Handles filter changes and the approve action for the device application list. Each filter
 * change writes the choice into the view model and sets the page state. Then, in the caller's
 * scope, it scrolls to the top and calls refreshData with the shared generation, loadingMore, list
 * and page states. Choosing a first-level category alone does not reload; the list waits for a
 * second-level choice. auditApprove is suspending, so it must be called from a coroutine.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Clearing the first-level category reloads the list; choosing one waits for a second-level choice.
internal fun selectCategoryOne(
    model: DeviceApplyViewModel,
    scope: CoroutineScope,
    state: MutableState<PageStateData>,
    lazyListState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: androidx.compose.runtime.State<List<DeviceApply>?>,
    it: DeviceCategory?
) {
    // Written before the reload below is launched, so refreshData gets a model that already holds
    // the new category.
    model.categoryOne.value = it
    // The old second-level choice is reset on every first-level change, including clearing it.
    model.categoryTwo.value = null
    if (it == null) {
        setPageState(state, PageState.LOADING.obtain())
        scope.launch {
            // Jumps to the top first so the reloaded first page starts at the beginning.
            lazyListState.scrollToItem(0)
            refreshData(refreshState, model, loadGeneration, loadingMore, list, state, lazyListState)
        }
    } else {
        // Emptied so rows from the previous filter don't stay under the empty-state message while
        // no second-level type is chosen.
        model.list.value = listOf()
        // No request is made in this branch; the list stays empty until selectCategoryTwo sets a
        // second-level type and reloads.
        setPageState(
            state,
            PageState.EMPTY.obtain(
                StateData.defaultEmptyData("请先选择二级类型")
            )
        )
    }
}

/**
 * Any second-level choice, null included, resets scroll and reloads the list.
 */
internal fun selectCategoryTwo(
    model: DeviceApplyViewModel,
    scope: CoroutineScope,
    state: MutableState<PageStateData>,
    lazyListState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: androidx.compose.runtime.State<List<DeviceApply>?>,
    it: DeviceCategoryMakers?
) {
    // Only the second level changes here; the first-level choice is kept as it is.
    model.categoryTwo.value = it
    setPageState(state, PageState.LOADING.obtain())
    scope.launch {
        lazyListState.scrollToItem(0)
        refreshData(refreshState, model, loadGeneration, loadingMore, list, state, lazyListState)
    }
}

internal suspend fun auditApprove(
    state: LoadingState,
    model: DeviceApplyViewModel,
    refreshState: UltraSwipeRefreshState,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: androidx.compose.runtime.State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState,
    apply: DeviceApply
) {
    state.show = true
    // Status 1 with no remark is the approve call; auditReject sends -1 with a remark. Execution
    // waits here until the Result comes back.
    val r = model.applyAudit(apply.id, 1, null)
    // Hidden before the result is checked, so the loading indicator closes on both success and
    // failure.
    state.show = false
    if (r.isFailure) {
        // The toast gets the exception's message, which is null when the exception carries none.
        ToastUtil.showToast(r.exceptionOrNull()?.message)
    } else {
        ToastUtil.showToast("审核通过")
        // Reloads only after a successful audit, so the list shows the item's new state.
        refreshData(refreshState, model, loadGeneration, loadingMore, list, pageState, lazyListState)
    }
}
