/*
 * Renders a switch for one Trace_product showing checkedState; each change flips that state at
 * once, then launches updateStatus in composeScope.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TraceProductCheckedSwitch(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceProductViewModel,
    private val model: Trace_product,
    private val checkedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        CustomISwitchCopy(getChecked(checkedState)) { newValue ->
            setChecked(checkedState, !getChecked(checkedState))
            composeScope.launch {
                // Status code: true becomes 1, false becomes -1.
                updateStatus(loadingState, viewModel, model, checkedState, if (newValue) 1 else -1)
            }
        }
    }
}
