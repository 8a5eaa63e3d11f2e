/*
 * Opens a sheet showing one trace version's data, driven by a shared CommonShowState.
 * onShowTraceDataRequest stores the chosen version in the state's other field and then sets show.
 * ShowTraceDataContent reads that version back, builds a TraceDataViewModel from it, and hands
 * ShowTraceVersionDataSheet a close callback. showIfLastVersionReady sets show only when the last
 * version has a uuid, and otherwise shows a toast.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData

@Composable
private fun ShowTraceDataContent(
    installTraceBatchUuidState: CommonShowState,
    model: TraceVersionViewModel,
    traceBatch: Trace_batch,
) {
    // Keyed on all three inputs, so the sheet receives the same callback across recompositions
    // until one of them changes.
    val clear = remember(installTraceBatchUuidState, model, traceBatch) {
        {
            installTraceBatchUuidState.show = false
            // Clear the list before restoring the batch's versions.
            model.versions.value = emptyList()
            model.versions.value = traceBatch.info.versions
        }
    }

    // The TraceDataViewModel is remembered per version, so it survives recomposition.
    // The cast throws if "other" is not a TraceVersion; onShowTraceDataRequest always stores the
    // version there before setting show.
    val version = installTraceBatchUuidState.other as TraceVersion
    val traceDataModel = remember(version) {
        TraceDataViewModel().also { dataModel ->
            dataModel.version.value = version
            // A null list on the version leaves the model's default in place. Task ids and videos
            // become sets, which drops duplicates.
            version.taskIds?.let { dataModel.taskIds.value = it.toSet() }
            version.devices?.let { dataModel.devices.value = it }
            version.videos?.let { dataModel.videos.value = it.toSet() }
            version.reports?.let { dataModel.reports.value = it }
        }
    }

    ShowTraceVersionDataSheet(
        traceBatch = traceBatch,
        clear = clear,
        traceDataModel = traceDataModel,
    )
}

/**
 * Other must be assigned before show, because the content casts other to TraceVersion as soon as
 * it is shown.
 */
private fun onShowTraceDataRequest(installTraceBatchUuidState: CommonShowState, version: TraceVersion) {
    installTraceBatchUuidState.other = version
    installTraceBatchUuidState.show = true
}

private fun readStringState(state: MutableState<String>): String {
    return state.value
}

private fun readPageState(state: MutableState<PageStateData>): PageStateData {
    return state.value
}

private fun showIfLastVersionReady(state: CommonShowState, versionsState: State<List<TraceVersion>>) {
    val lastVersionUuid = traceVersionsFromState(versionsState).lastOrNull()?.uuid
    // An empty versions list and a null or empty uuid both count as not ready.
    if (!lastVersionUuid.isNullOrEmpty()) {
        state.show = true
    } else {
        ToastUtil.showToast("最后一个版本还未生成溯源码")
    }
}
