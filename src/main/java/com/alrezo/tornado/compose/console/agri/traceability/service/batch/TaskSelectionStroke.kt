/*
 * Draws a task's rounded background. It fills the rectangle in the given colour when the task's id
 * is in the selected set read through tasksScreenLambda23. Otherwise it outlines the rectangle
 * using the given path effect.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

class TaskSelectionStroke(
    private val color: Color,
    private val model: SimpleAgriTask,
    private val pathEffect: PathEffect,
    private val taskIds: State<Set<Int>>
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val style = if (tasksScreenLambda23(taskIds).contains(model.taskId)) {
            Fill
        } else {
            // The stroke width is taken from the full canvas width.
            Stroke(width = canvas.size.width, pathEffect = pathEffect)
        }
        canvas.drawRoundRect(color = color, style = style)
    }
}
