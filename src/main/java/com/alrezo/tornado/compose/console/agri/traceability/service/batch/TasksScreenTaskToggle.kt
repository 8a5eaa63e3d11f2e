/*
 * Click callback that toggles one task id in the view model's edit selection, building the new set
 * from the listCopy snapshot, then calls computeChanged with the original list and the copy.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State

import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

class TasksScreenTaskToggle(
    private val viewModel: TraceDataViewModel,
    private val model: SimpleAgriTask,
    private val listCopy: State<Set<Int>>,
    private val list: State<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        // Adds the task id to the edited selection, or removes it if already selected
        viewModel.taskIdsForEdit.value = if (listCopy.value.contains(model.taskId)) {
            // taskId!! throws if the task has no id.
            listCopy.value - setOf(model.taskId!!)
        } else {
            listCopy.value + setOf(model.taskId!!)
        }

        computeChanged(viewModel, list, listCopy)
    }
}
