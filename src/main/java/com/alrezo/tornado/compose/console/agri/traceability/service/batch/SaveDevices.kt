/*
 * Posts the user's checked concentrators and devices as a new trace version for the given batch,
 * then, on success, refreshes the view model's device list and the current version's devices. The
 * selection is read from listCopy, while the devices stored on the version come from listState.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.trace.PostTraceVersion
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun saveDevices(
    model: TraceDataViewModel,
    batch: Trace_batch,
    listCopy: State<List<SimpleConcentrator>>,
    versionState: State<TraceVersion?>,
    listState: State<List<TraceConcentrator>>
) {
    val batch_id = batch.id
    // A checked concentrator takes all its devices, otherwise only the checked devices
    val traceConcentrators = listCopy.value
        .map { p ->
            val pid = p.uid
            // Null when localState or checkState is missing, so only an explicit true selects
            // every device.
            val boolean = p.localState?.checkState?.value
            val list = if (boolean == true) p.devices else p.devices.filter {
                 it.localState?.checkState?.value == true
            }
             // Devices without a uid are dropped, and a concentrator with no checked devices is
             // still sent with an empty list.
             TraceConcentrator(pid, list.mapNotNull { dev ->  dev.uid })

        }
    val postTraceVersion = PostTraceVersion(
        concentrators = traceConcentrators
    )
    val responseResult = model.traceManageVersionPost(
        batch_id, postTraceVersion
    )

    // A failed result only shows an error toast.
    responseResult.exceptionOrNull()?.also {
        ToastUtil.showToastError(it.message)
    }
    if (responseResult.isSuccess) {
        val postBatchResponse = responseResult.getOrNull()
        model.devices.value = postBatchResponse?.devices
        // Skipped when versionState holds no version.
        versionState.value?.devices = listState.value
                                    ToastUtil.showToast("保存成功")
    }
}
