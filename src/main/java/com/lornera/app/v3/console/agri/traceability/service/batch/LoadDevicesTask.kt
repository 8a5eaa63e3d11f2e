/*
 * Reloads the devices available to a trace batch, restores which ones are checked from the edit
 * selection, and flags whether the selection has changed. loadDevicesTask drives the flow: it
 * fetches through the view model and filters and re-checks the result into vm.devicesForEdit. It
 * then calls computeDevicesChanged and updates the page state, the editing flag and the refresh
 * indicator. onPageStateReceived only launches loadDevicesTask in the given scope.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.inflateState
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

// Compares the trace concentrators with the currently checked devices and
// marks the view model as changed when they differ.
fun computeDevicesChanged(
    vm: TraceDataViewModel,
    devicesForEdit: State<List<TraceConcentrator>>,
    concentratorList: State<List<SimpleConcentrator>>
) {
    // Both sides use the form "uid_ids", so concentrator 3 with devices 5 and 7 gives "3_5, 7".
    // The comparison depends on order, so the same selection listed in a different order counts as
    // changed.
    val current = selectTraceConcentrators(devicesForEdit).joinToString {
        "${it.uid}${'_'}${it.ids.joinToString()}"
    }
    // On the saved side only devices whose check state is true are listed. A concentrator with
    // none checked still adds its "uid_" prefix, for example "3_", so it can still differ from the
    // edit side.
    val selectSaved = selectSavedConcentrators(concentratorList).joinToString { saved ->
        "${saved.uid}_" + saved.devices.filter { it.localState?.checkState?.value == true }
            .joinToString { it.uid.toString() }
    }
    // The flag is true whenever the two strings differ, including when one side has a concentrator
    // that the other lacks.
    vm.isDevicesChanged.value = current != selectSaved
}

/**
 * Writes the flag directly, so any composition reading isEditing sees the new value.
 */
fun setEditing(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getEditing(state: MutableState<Boolean>): Boolean = state.value

private fun getPageState(state: MutableState<PageStateData>): PageStateData = state.value

// Loads the devices available for the batch and restores their checked state for editing.
suspend fun loadDevicesTask(
    detailState: UltraSwipeRefreshState,
    vm: TraceDataViewModel,
    traceBatch: Trace_batch,
    lifecycleOwner: LifecycleOwner,
    concentratorList: State<List<SimpleConcentrator>?>,
    devicesForEdit: State<List<TraceConcentrator>>,
    savedDevices: State<List<SimpleConcentrator>>,
    pageState: MutableState<PageStateData>,
    isEditing: MutableState<Boolean>
) {
    // The indicator is set before the request and cleared on both the failure path and the success
    // path.
    detailState.apply { isRefreshing = true }
    // On failure only the refresh indicator is cleared, and the available devices keep their old
    // value.
    vm.traceManageAvailableDevices(traceBatch.id).onFailure {
        detailState.apply { isRefreshing = false }
    }.onSuccess {
        // The response is stored first, even when it is empty, so availableDevices always holds
        // the latest successful result.
        vm.availableDevices.value = it
        // The list just loaded: the screen's collected state shows it only after the next frame.
        if (!vm.availableDevices.value.isNullOrEmpty()) {
            // Keeps only the concentrators whose uid already appears among the edit concentrators.
            vm.devicesForEdit.value =
                vm.availableDevices.value?.filter { ce ->
                    selectTraceConcentrators(devicesForEdit).firstOrNull { dfe -> dfe.uid == ce.uid } != null
                }?.inflateState(lifecycleOwner).orEmpty().onEach {
                    it.devices.onEach { d ->
                        d.localState?.checkState?.apply {
                            // Throws if a device uid is null. A device is checked only when its
                            // uid is in the ids of the matching edit concentrator. A concentrator
                            // with no match leaves all its devices unchecked.
                            value = selectTraceConcentrators(devicesForEdit).firstOrNull { dce ->
                                dce.uid == it.uid
                            }?.ids.orEmpty().contains(d.uid!!)
                        }
                    }
                    // all() is true on an empty list, so a concentrator with no devices comes out
                    // checked.
                    it.localState?.checkState?.value =
                        it.devices.all { b -> b.localState?.checkState?.value == true }
                }
            // This must run after the check states above are restored, because the saved side
            // reads them.
            computeDevicesChanged(vm, devicesForEdit, mutableStateOf(vm.devicesForEdit.value))
            // EMPTY when no available concentrator matched the edit selection, otherwise CONTENT.
            setPageState(
                pageState,
                when (vm.devicesForEdit.value.isEmpty()) {
                    true -> obtain(PageState.EMPTY)
                    false -> obtain(PageState.CONTENT)
                }
            )
            // Editing stays true for one second before it and the refresh indicator are cleared.
            setEditing(isEditing, true)
            delay(1.seconds)
            setEditing(isEditing, false)
        } else {
            // An empty or null response gives the empty page and leaves devicesForEdit and
            // isDevicesChanged as they were.
            setPageState(pageState, obtain(PageState.EMPTY))
        }
        detailState.apply { isRefreshing = false }
    }
}

/**
 * Starts loadDevicesTask in a new coroutine and returns at once. The states are passed on by
 * position, so showEditDevices becomes concentratorList and traceConcentrators becomes
 * savedDevices.
 */
private fun onPageStateReceived(
    coroutineScope: CoroutineScope,
    deviceDetailState: UltraSwipeRefreshState,
    vm: TraceDataViewModel,
    traceBatch: Trace_batch,
    lifecycleOwner: LifecycleOwner,
    showEditDevices: State<List<SimpleConcentrator>>,
    devicesForEdit: State<List<TraceConcentrator>>,
    traceConcentrators: State<List<SimpleConcentrator>>,
    _pageState: MutableState<PageStateData>,
    isEditing: MutableState<Boolean>,
    it: PageStateData
) {
    coroutineScope.run {
        launch {
            loadDevicesTask(
                deviceDetailState,
                vm,
                traceBatch,
                lifecycleOwner,
                showEditDevices,
                devicesForEdit,
                traceConcentrators,
                _pageState,
                isEditing
            )
        }
    }
}
