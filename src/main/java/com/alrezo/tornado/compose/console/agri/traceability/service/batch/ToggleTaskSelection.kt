package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

// Adds the task id to the temporary selection, or removes it when already selected.
internal class ToggleTaskSelection(
    private val model: SimpleAgriTask,
    private val taskIdsTemp: MutableState<Set<Int>>
) : () -> Unit {
    /**
     * The task must have a non-null taskId, or the !! below throws.
     */
    override fun invoke() {
        val taskId = model.taskId
        // Assigning a new set, not changing one in place, gives the state a value unequal to the
        // old one, so the change is seen.
        taskIdsTemp.value =
            if (tasksScreenTaskIds(taskIdsTemp).contains(taskId)) {
                tasksScreenTaskIds(taskIdsTemp) - setOf(taskId!!)
            } else {
                tasksScreenTaskIds(taskIdsTemp) + setOf(taskId!!)
            }
    }
}
