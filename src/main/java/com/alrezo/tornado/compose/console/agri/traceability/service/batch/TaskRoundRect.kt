/*
 * Draw callback that paints a rounded rectangle over the whole draw area in the given color. It is
 * filled when the task's id is in selectedIds and otherwise outlined using the given path effect.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

internal class TaskRoundRect(
    private val color: Color,
    private val task: SimpleAgriTask,
    private val pathEffect: PathEffect,
    private val selectedIds: State<Set<Int>>
) : (DrawScope) -> Unit{
    override fun invoke(canvas: DrawScope) {
        // The set is read on every call, so each draw reflects the current selection.
        val selectedList = selectedIds.value
        // In the outline case the stroke width is the full canvas width.
        canvas.drawRoundRect(
            color,
            style = if(task.taskId in selectedList)Fill
            else Stroke(width = canvas.size.width,pathEffect = pathEffect)
        )
    }
}
