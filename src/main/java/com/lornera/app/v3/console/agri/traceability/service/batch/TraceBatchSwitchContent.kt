/*
 * Draws the status switch for one batch; toggling flips the local checked state at once and
 * launches a coroutine that sends the new status.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TraceBatchSwitchContent(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceBatchViewModel,
    private val model: Trace_batch,
    private val checked: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The handler is remembered against scope, loading state, view model and model, so it is
        // rebuilt only when one of them changes.
        CustomISwitchCopy(
            checked = checked.value,
            onCheckedChange = remember(composeScope, loadingState, viewModel, model) {
                {
                    // Flipped before the request starts, so the switch moves immediately; the same
                    // state object is passed to updateStatus.
                    checked.value = !checked.value
                    // The new status is 1 when switched on, -1 when switched off
                    composeScope.launch {
                        updateStatus(loadingState, viewModel, model, checked, if (it) 1 else -1)
                    }
                }
            }
        )
    }
}
