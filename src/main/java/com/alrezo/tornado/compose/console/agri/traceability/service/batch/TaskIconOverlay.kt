/*
 * Draws a task's icon in the corner of an enclosing box. It reads the icon list through
 * tasksScreenLambda21 and picks the entry whose id equals the task's taskIconsId. It then loads
 * that entry's url as a 32dp image pinned top-end with 15dp end padding.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

class TaskIconOverlay(
    private val taskIcons: State<List<TaskIcon>?>,
    private val model: SimpleAgriTask,
    private val thisBox: BoxScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null list or no matching id draws nothing, and with duplicate ids the first match
        // wins.
        tasksScreenLambda21(taskIcons)?.find { it.id == model.taskIconsId }?.let { icon ->
            with(thisBox) {
                AsyncImage(icon.url, modifier = Modifier
                    .padding(end = 15.dp)
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                )
            }
        }
    }
}
