/*
 * A click handler that edits the device list in three fixed steps: it writes a reduced list into
 * viewModel.devicesForEdit, it recomputes the changed flag from list and listCopy, and then it
 * sets the page state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceConcentrator
import com.alrezo.tornado.model.api.agri.trace.inflateState
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

// Drops this concentrator from the edited list, then refreshes the change flag and the page state.
internal class ApplyDevicesEditAction(private val viewModel: TraceDataViewModel, private val model: SimpleConcentrator, private val lifecycleOwner: LifecycleOwner, private val listCopy: State<List<SimpleConcentrator>>, private val list: State<List<TraceConcentrator>>, private val pageState: MutableState<PageStateData>) : Function0<Unit> {
    override fun invoke() {
        // The minus operator drops only the first element equal to model, so [A, B, A] - A gives
        // [B, A]. The !! throws if listCopy holds null.
        viewModel.devicesForEdit.value = inflateState(devicesScreenListValue(listCopy)!! - model, lifecycleOwner)
        computeDevicesChanged(viewModel, list, listCopy)
        // listCopy is read again here, and both null and empty choose EMPTY with its prompt text.
        setDevicesPageState(
            pageState,
            if (!devicesScreenListValue(listCopy).isNullOrEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain(
                StateData("请点击添加环境数据")
            )
        )
    }
}
