/*
 * Renders a switch for one trace base whose state lives in checked; each toggle flips it at once
 * and then launches updateStatus on composeScope to push the change.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TraceBaseSwitch(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceBaseViewModel,
    private val model: Trace_base,
    private val checked: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomISwitchCopy(
            checked = checked.value,
            onCheckedChange = {
                checked.value = !checked.value
                composeScope.launch {
                    updateStatus(
                        loadingState, viewModel, model, checked, if (it) 1 else -1
                    )
                }
            },
        )
    }
}
