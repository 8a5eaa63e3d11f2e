/*
 * Draws the icon that matches a task's taskIconsId as a 32 dp image, pinned to the top end of an
 * enclosing Box and inset 15 dp from the end.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.v3.helper.AsyncImage

internal class TaskIconBadge(
    private val taskIcons: State<List<TaskIcon>?>,
    private val task: SimpleAgriTask,
    private val scope: BoxScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn while the icon list is null or has no entry with that id; when ids
        // repeat, the first match wins.
        taskIcons.value?.firstOrNull { it.id == task.taskIconsId }?.let {
            // Running on the BoxScope is what makes align available to the image modifier.
            scope.run {
                AsyncImage(
                    it.url,
                    Modifier
                        .padding(end = 15.dp)
                        .align(Alignment.TopEnd)
                        .size(32.dp)
                )
            }
        }
    }
}
