/*
 * Renders a switch bound to checked that flips it locally at once, then launches updateStatus in
 * composeScope with 1 when switched on and -1 when switched off.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alrezo.tornado.compose.helper.CustomISwitchCopy
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_base
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun TraceBaseSwitchContent(
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: TraceBaseViewModel,
    model: Trace_base,
    checked: MutableState<Boolean>
) {
    CustomISwitchCopy(
        checked.value,
        remember(composeScope, loadingState, viewModel, model) {
            { switch: Boolean ->
                checked.value = !checked.value
                // checked is flipped before this launch, so the switch shows its new state without
                // waiting for updateStatus.
                composeScope.launch {
                    updateStatus(
                        loadingState, viewModel, model, checked, if (switch) 1 else -1
                    )
                }
            }
        })
}
