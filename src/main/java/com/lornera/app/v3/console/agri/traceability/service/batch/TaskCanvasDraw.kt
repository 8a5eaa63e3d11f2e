/*
 * Draws a task marker as a rounded rectangle that covers the canvas in the given color. The
 * rectangle is solid when the task's id is in the selected set and outlined otherwise.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask

internal class TaskCanvasDraw(
    private val color: Color,
    private val task: SimpleAgriTask,
    private val pathEffect: PathEffect?,
    private val list: State<Set<Int>>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color, style = if (list.value.contains(task.taskId)) {
                Fill
            } else {
                // The stroke width equals the canvas width, and pathEffect is applied when it is
                // non-null.
                Stroke(drawScope.size.width, pathEffect = pathEffect)
            }
        )
    }
}
