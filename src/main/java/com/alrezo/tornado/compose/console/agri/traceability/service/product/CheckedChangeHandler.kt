/*
 * Adapts a switch callback into a status update: it flips the shared checked state at once, then
 * runs an UpdateStatusTask in the given coroutine scope.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckedChangeHandler(private val composeScope: CoroutineScope, private val checked: MutableState<Boolean>, private val loadingState: LoadingState, private val viewModel: TraceProductViewModel, private val model: Trace_product) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The flip happens before the launch, so the switch shows the new position while the
        // update is still running; the task gets the value the switch reported (p1), not this
        // flipped state.
        checked.value = !checked.value
        composeScope.launch {
            UpdateStatusTask(p1, loadingState, viewModel, model, checked).run()
        }
    }
}
