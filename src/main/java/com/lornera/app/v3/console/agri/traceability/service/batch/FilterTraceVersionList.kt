/*
 * Sets the view model's shown versions from the batch: all of them when the keyword is empty,
 * otherwise only those whose uuid contains it, ignoring case.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.trace.Trace_batch

fun filterTraceVersionList(
    viewModel: TraceVersionViewModel,
    batchModel: Trace_batch,
    keywordState: MutableState<String>
) {
    if (keywordState.value.isEmpty()) {
        viewModel.versions.value = batchModel.info.versions
    } else {
        viewModel.versions.value = batchModel.info.versions.filter {
            val key = keywordState.value.uppercase()
            // A null uuid becomes empty, so it matches no non-empty keyword.
            val uid = it.uuid?.uppercase() ?: ""
            uid.contains(key)
        }
    }
}
