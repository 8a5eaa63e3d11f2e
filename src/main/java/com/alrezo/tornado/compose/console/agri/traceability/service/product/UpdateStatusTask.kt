/*
 * Turns the switch's new value into the numeric status that updateStatus takes, and passes along
 * the product, view model, loading state and checked state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_product

internal class UpdateStatusTask(private val enabled: Boolean, private val loadingState: LoadingState, private val viewModel: TraceProductViewModel, private val model: Trace_product, private val checked: MutableState<Boolean>) {
    suspend fun run() {
        // Enabled maps to 1 and disabled to -1; for example, switching on sends 1.
        updateStatus(loadingState, viewModel, model, checked, if (enabled)
            1
        else
            (-1))
    }

}
