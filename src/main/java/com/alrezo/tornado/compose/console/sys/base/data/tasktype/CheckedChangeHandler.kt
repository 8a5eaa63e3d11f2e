/*
 * Handles a task type's switch: it flips the shared checked state right away, then launches a
 * coroutine in the given scope that passes the new status to updateStatus, together with the
 * loading state, view model, model and checked state.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckedChangeHandler(private val composeScope: CoroutineScope, private val checked: MutableState<Boolean>, private val loadingState: LoadingState, private val viewModel: TaskTypeViewModel, private val model: Common_task_type) : (Boolean) -> Unit {
    override fun invoke(newChecked: Boolean) {
        checked.value = checked.value.not()
        composeScope.launch {
            // The switch value becomes a status code: true gives 1 and false gives -1.
            val isValid = if(newChecked) 1 else -1
            updateStatus(
                loadingState,
                viewModel,
                model,
                checked,
                isValid
            )
        }
    }
}
