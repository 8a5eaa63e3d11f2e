/*
 * Renders the status switch for one product, reading the shared checked state and handing taps to
 * a CheckedChangeHandler that launches the status update.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alrezo.tornado.compose.helper.CustomISwitchCopy
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope

internal class CustomSwitchContent(private val composeScope: CoroutineScope, private val checked: MutableState<Boolean>, private val loadingState: LoadingState, private val viewModel: TraceProductViewModel, private val model: Trace_product) {
    @Composable
    fun Content() {
        // Reading checked.value here makes this composable recompose when the handler or the
        // update task changes that state.
        CustomISwitchCopy(checked = checked.value, onCheckedChange = remember(composeScope, loadingState, viewModel, model) {
            // The handler is rebuilt only when the scope, loading state, view model or product
            // changes, so recompositions reuse one instance; checked is not a key because the
            // handler keeps the state object and reads its value when invoked.
            CheckedChangeHandler(composeScope, checked, loadingState, viewModel, model)
        })
    }

}
