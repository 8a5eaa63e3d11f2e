/*
 * Draws the task's remote icon as a 32 dp image in the top-end corner of the enclosing Box. It
 * finds the icon by matching each TaskIcon id against task.taskIconsId and loads it from that
 * icon's url.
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

internal class TaskIconImage(
    private val taskIcons: State<List<TaskIcon>?>,
    private val task: SimpleAgriTask,
    private val scope: BoxScope
) {
    @Composable
    operator fun invoke() {
        //远程任务图标
        val iconUrl = taskIcons.value?.firstOrNull { it.id == task.taskIconsId }
        // Nothing is drawn when taskIcons is null or no id matches; with duplicate ids the first
        // match is used.
        iconUrl?.let {
            AsyncImage(
                it.url,
                with(scope){
                    Modifier
                        .padding(end = 15.dp)
                        .align(Alignment.TopEnd)
                        .size(32.dp)
                }
            )
        }
    }
}
