/*
 * Renders one row of a lazy task list, called with the row index. The row is a clickable list
 * item, tinted green when its task id is in taskIds. Every row except the last gets a
 * one-pixel-high divider, and a dashed connector column is drawn over the row's left side. A
 * remembered size is handed to TaskSizeChanged through onSizeChanged. Its height, once non-zero,
 * fixes the outer Box, the connector column and the dashed line.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

/**
 * Implements the LazyItemScope content function type, so an instance can be passed directly as
 * item content that receives an index. items supplies the row's task and list supplies the total
 * count used for the divider check.
 */
class TaskItemContent(
    private val items: List<SimpleAgriTask>,
    private val taskIdsTemp: MutableState<Set<String>>,
    private val taskIds: State<Set<String>>,
    private val list: State<List<SimpleAgriTask>?>,
    private val context: Context,
    private val taskIcons: State<List<Icon>>
): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in items, otherwise this lookup throws.
        val task = items[index]
        // Remembered per item slot, so the measured size survives recomposition; it starts at zero
        // before the first measurement.
        val size = remember { mutableStateOf(IntSize.Zero) }
        // A zero height means the row has not been measured yet, so no fixed height is applied
        // rather than collapsing the row to nothing.
        val modifierHeight = if (size.value.height == 0) Modifier else Modifier.height(size.value.height.pxToDp())
        val modifier = Modifier
            .then(modifierHeight)
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            ListItem(
                modifier = with(scope) {
                    Modifier
                        .clickable {
                            TaskClick(task, taskIdsTemp)
                        }
                        .animateItem()
                }
                    .onSizeChanged(
                        TaskSizeChanged(size)
                    ),
                colors = ListItemDefaults.colors(
                    containerColor = if (taskIds.value.contains(task.taskId))
                        colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                    else
                        colorResource(id = R.color.white)
                ),
                leadingContent = {
                    TaskLeading(index = index, task = task, list = list, context = context, taskIdsTemp)
                },
                headlineContent = { TaskHeadline(task) },
                supportingContent = { TaskSupporting(task) },
                trailingContent = { TaskTrailing(taskIcons, task, this@Box) }
            )

            // list.value must be non-null here or the !! throws; with three tasks, only index 2
            // skips the divider.
            if (index != list.value!!.size - 1) {
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(1.dp) // 分割线高度
                        .background(colorResource(id = R.color.grey_v2)) // 分割线颜色
                )
            }

            // 任务之间的连接虚线
            Box(
                modifier = Modifier
                    .offset(x = 50.dp)
                    .width(24.dp)
                    .height(size.value.height.pxToDp()),
                contentAlignment = Alignment.TopStart
            ) {
                // Resolved outside Canvas because colorResource is composable and the draw block
                // is not.
                val color = colorResource(id = R.color.green)
                // Dashes of 10 px followed by 10 px gaps, starting at phase 0.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0F)
                // For a task not in taskIds the line is 3 dp shorter than the row, e.g. a 72 dp
                // row gets a 69 dp line; tasks in taskIds span the full height.
                Canvas(modifier = Modifier
                    .align(Alignment.Center)
                    .width(2.dp)
                    .height(size.value.height.pxToDp() + if (taskIds.value.contains(task.taskId)) 0.dp else -3.dp)) {
                    // The actual stroke is drawn by TaskLineDraw, which is given the selection
                    // state.
                    TaskLineDraw(color = color, task,pathEffect, taskIds)
                }
            }
        }
    }
}
