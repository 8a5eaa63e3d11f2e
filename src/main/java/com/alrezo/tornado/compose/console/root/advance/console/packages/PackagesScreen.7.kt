/*
 * Private helpers for the packages screen: a suspend routine sends a validity change through
 * PackagesViewModel with a loading flag raised during the call, then reloads distributions and
 * aligns the switch and item with the returned package. The inline one-liners read or assign
 * Compose State values.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.api.console.ValidModel
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData

// Changes a package's validity, refreshes the distributions and syncs the switch state.
// On failure the switch is put back to the package's current validity.
private suspend fun roleTreeStatus(
    loadingState: LoadingState,
    model: PackagesViewModel,
    item: Tenant_package,
    checkedState: MutableState<Boolean>,
    status: Int,
) {
    // The flag is cleared as soon as the call returns, before any result check, so neither path
    // leaves it raised.
    loadingState.show = true
    val result = model.consolePackageStatus(item.id, status)
    loadingState.show = false
    result.exceptionOrNull()?.let {
        setValidSwitch(checkedState, item.valid == 1)
        ToastUtil.showToast(it.message)
    }
    // Only a successful change goes on, so failures never reload distributions.
    if (!result.isSuccess) return
    val updated = result.getOrNull()
    // A failed reload is ignored, which keeps the old list while the toast and switch still
    // update.
    model.packageDistributions().onSuccess { list ->
        model.distributions.value = list
    }
    ToastUtil.showToast("\u5df2" + (if (updated?.valid!! == 1) "\u542f\u7528" else "\u7981\u7528"))
    setValidSwitch(checkedState, updated.valid == 1)
    // Stored last so later rollbacks use it; e.g. item valid 0, returned 1, gives a true switch
    // and valid 1.
    item.valid = updated.valid
}

private inline fun readPackages(state: State<List<Tenant_package>>): List<Tenant_package> = state.value

private inline fun readBoolean(state: State<Boolean>): Boolean = state.value

private inline fun setSearchText(state: MutableState<String>, v: String) { state.value = v }

private inline fun setValidModel(state: MutableState<ValidModel>, v: ValidModel) { state.value = v }

private inline fun setPageState(state: MutableState<PageStateData>, v: PageStateData) { state.value = v }

private inline fun readFloat(state: State<Float>): Float = state.value

private inline fun setSize(state: MutableState<IntSize>, v: IntSize) { state.value = v }
