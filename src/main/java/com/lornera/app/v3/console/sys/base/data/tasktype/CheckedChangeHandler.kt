/*
 * Handles a switch change for one task type by flipping the checked state at once and then calling
 * updateStatus in a coroutine on composeScope, handing it the same checked state along with the
 * loading state, view model and model.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CheckedChangeHandler(
    private val composeScope: CoroutineScope,
    private val checked: MutableState<Boolean>,
    private val loadingState: LoadingState,
    private val viewModel: TaskTypeViewModel,
    private val model: Common_task_type,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val wasChecked = checked.value
        // The new checked value is the opposite of the previous one, not the incoming value, so
        // the switch moves on screen before updateStatus starts.
        checked.value = !wasChecked
        // launch returns at once, so invoke never waits for updateStatus, and the work stops if
        // composeScope is cancelled.
        composeScope.launch {
            // status code: 1 when switched on, -1 when switched off
            updateStatus(
                loadingState,
                viewModel,
                model,
                checked,
                if (value) 1 else -1,
            )
        }
    }
}
