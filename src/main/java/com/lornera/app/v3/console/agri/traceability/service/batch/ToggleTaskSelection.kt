/*
 * Wraps a task as a no-argument callback that moves the task into or out of the view model's edit
 * selection and then recomputes the changed state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask

private class ToggleTaskSelection(
    private val viewModel: TraceDataViewModel,
    private val model: SimpleAgriTask
) : Function0<Unit> {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        // Removes the task from the edit selection if present, otherwise adds it
        viewModel.taskIdsForEdit.value = if (viewModel.taskIdsForEdit.value.contains(model.taskId)) {
            viewModel.taskIdsForEdit.value - (model.taskId!!)
        } else {
            viewModel.taskIdsForEdit.value + (model.taskId!!)
        }
        // Runs only after the new selection is stored, so computeChanged works from the updated
        // selection.
        com.lornera.app.v3.console.agri.traceability.service.batch.computeChanged(
            viewModel
        )
    }
}
