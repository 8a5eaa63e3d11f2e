/*
 * Shows the on/off switch for one trace batch, whose value lives in the caller-owned checkedState
 * rather than in this composable. A tap toggles that state at once and launches updateStatus on
 * the given scope, passing the same state along with the batch.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.alrezo.tornado.compose.helper.CustomISwitchCopy
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun TraceBatchCheckedSwitch(
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: TraceBatchViewModel,
    model: Trace_batch,
    checkedState: MutableState<Boolean>
) {
    var isChecked by checkedState
    // Flip the local state right away, then persist the new status in the background
    val onCheckedChange: (Boolean) -> Unit = remember(composeScope, loadingState, viewModel, model) {
        { checked: Boolean ->
            isChecked = !isChecked
            composeScope.launch {
                // The switch's requested value becomes status 1 when turned on and -1 when turned
                // off.
                updateStatus(loadingState, viewModel, model, checkedState, if (checked) 1 else -1)
            }
        }
    }
    CustomISwitchCopy(
        checked = isChecked,
        onCheckedChange = onCheckedChange
    )
}
