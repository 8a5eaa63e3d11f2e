/*
 * Shows a remove icon button for one concentrator, and only while the version has no uuid. A click
 * builds an ApplyDevicesEditAction from the same states and runs it at once. That action drops
 * this concentrator from the edited list.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.zj.statelayout.PageStateData

/**
 * The class holds the State objects, not their values, so the check and the click handler read the
 * current values when they run.
 */
internal class AddDeviceIconContent(private val viewModel: TraceDataViewModel, private val listCopy: State<List<SimpleConcentrator>>, private val model: SimpleConcentrator, private val lifecycleOwner: LifecycleOwner, private val list: State<List<TraceConcentrator>>, private val version: State<TraceVersion?>, private val pageState: MutableState<PageStateData>) {
    /**
     * When the condition fails, nothing is emitted, so no button takes up space.
     */
    @Composable
    operator fun invoke() {
        // Only shown while the version has no uuid yet
        if (devicesScreenVersionValue(version)?.uuid.isNullOrEmpty()) IconButton(
            onClick = { ApplyDevicesEditAction(viewModel, model, lifecycleOwner, listCopy, list, pageState)() },
            content = ComposableSingletonsTraceVersionDataScreen.removeIconContent
        )
    }
}
