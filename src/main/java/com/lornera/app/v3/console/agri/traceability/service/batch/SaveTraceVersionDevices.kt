/*
 * Builds a PostTraceVersion from viewModel.devicesForEdit, with one TraceConcentrator per
 * concentrator holding the uids of its selected devices, and posts it through
 * viewModel.traceManageVersionPost for the batch id. On success the returned devices replace
 * viewModel.devices and the current version's devices. On failure an error toast shows the
 * exception message.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

// Posts the checked devices of every concentrator as the batch's trace version devices.
suspend fun saveTraceVersionDevices(
    viewModel: TraceDataViewModel,
    batch: Trace_batch,
    versionState: State<TraceVersion?>
) {
    val id = batch.id
    // Each concentrator is appended with plus, which yields a new list, so the order follows
    // devicesForEdit.
    var concentrators: List<TraceConcentrator> = mutableListOf()
    viewModel.devicesForEdit.value.forEach {
        val concentratorUid = it.uid
        val concentratorState = it.localState
        var deviceUids: List<Int>
        if (concentratorState != null) {
            // A null checkState counts as unchecked.
            val checkState = concentratorState.checkState?.value == true
            // A checked concentrator takes all of its devices.
            if (checkState) {
                // mapNotNull drops devices without a uid.
                deviceUids = it.devices.mapNotNull {
                    it.uid
                }
            } else {
                // Otherwise only devices whose own checkState is true count: devices 3 checked and
                // 4 unchecked give [3].
                deviceUids = it.devices.filter {
                    it?.localState?.checkState?.value == true
                }.mapNotNull {
                    it.uid
                }
            }
        } else {
            deviceUids = it.devices.filter {
                it?.localState?.checkState?.value == true
            }.mapNotNull {
                it.uid
            }
        }
        // A concentrator is added even when deviceUids is empty.
        concentrators = concentrators.plus(
            TraceConcentrator(
                concentratorUid,
                deviceUids
            )
        )
    }
    val postTraceVersion = PostTraceVersion(devices = concentrators)
    val traceManageVersionPost = viewModel.traceManageVersionPost(id, postTraceVersion)
    if (traceManageVersionPost.isFailure) {
        ToastUtil.showToastError(traceManageVersionPost.exceptionOrNull()?.message)
    }
    if (traceManageVersionPost.isSuccess) {
        val traceVersion = traceManageVersionPost.getOrNull()
        // A successful but null result clears the device list.
        val devices = traceVersion?.devices ?: emptyList()
        viewModel.devices.value = devices
        versionState.value?.devices = viewModel.devices.value
        ToastUtil.showToast("保存成功")
    }
}
