/*
 * Narrows the batch's versions to those whose uuid contains the keyword and publishes the result
 * to the view model's versions state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

internal fun filterTraceVersions(
    viewModel: TraceVersionViewModel,
    batch: Trace_batch,
    keyword: MutableState<String>
) {
    val items = batch.info.versions

    // An empty keyword restores the full, unfiltered list.
    if (keyword.value.isEmpty()) {
        viewModel.versions.value = items
        return
    }

    val filteredItems = mutableListOf<TraceVersion>()

    // Case-insensitive match of the keyword against the version uuid
    for (item in items) {
        // Versions with a null uuid never match; for example, keyword "ab" matches uuid "12AB34".
        if (keyword.value.uppercase().let { item.uuid?.uppercase()?.contains(it) } == true) {
            filteredItems.add(item)
        }
    }

    viewModel.versions.value = filteredItems
}
