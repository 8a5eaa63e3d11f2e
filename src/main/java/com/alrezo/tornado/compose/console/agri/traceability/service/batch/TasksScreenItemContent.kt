/*
 * Renders one row of the batch task list, using a class that is itself the lazy-list item content
 * function. The row measures its own height into a remembered size state. Later passes pin the
 * outer Box to that height, and a 2dp-wide canvas line is drawn over the row at the same height. A
 * row can be clicked only while the trace version has no uuid. A selected task in such a version
 * gets a light green tint, and a 1dp divider is drawn at the bottom of each row except the last
 * index of the available tasks.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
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
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

/**
 * Implementing the function type lets an instance be passed straight to a lazy list's items
 * content. Every dependency comes in as a State, and its value is read during composition.
 */
class TasksScreenItemContent(
    private val items: List<SimpleAgriTask>,
    private val viewModel: TraceDataViewModel,
    private val listCopyDelegate: State<List<CustMultiSelectWorkerUI1>>,
    private val listDelegate: State<Set<Int>>,
    private val versionDelegate: State<TraceVersion?>,
    private val availableTasksDelegate: State<List<SimpleAgriTask>?>,
    private val context: Context,
    private val taskIconsDelegate: State<List<Int>?>
): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        index: Int
    ) {
        val task = items[index]
        // A height of 0 marks the row as not yet measured. The first pass leaves the Box
        // unconstrained so the ListItem can take its natural size.
        val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
        val sizeHeightModifier: Modifier = if (sizeState.value.height == 0) {
            Modifier
        } else {
            // Once measured, the Box is fixed to that height converted to dp, so the overlaid line
            // strip below matches the row.
            Modifier.height(sizeState.value.height.pxToDp())
        }
        Box(modifier = Modifier.then(sizeHeightModifier)) {
            val boxScope = this
            // Tasks can only be toggled while the version has not been saved yet
            val uuidEmpty = versionDelegate.value?.uuid.isNullOrEmpty()
            // The click object is rebuilt only when one of these keys changes, so recompositions
            // hand clickable the same instance.
            val taskClickLambda = remember(viewModel, listCopyDelegate, task, listDelegate) {
                TaskClickLambda(viewModel, task, listCopyDelegate, listDelegate)
            }
            // animateItem is a LazyItemScope member, so it needs the item scope as receiver.
            val taskContentModifier = with(p1) {
                Modifier.clickable(enabled = uuidEmpty, onClick = taskClickLambda).animateItem()
            }
            // It is given the same sizeState that the height modifiers above and the line strip
            // below read.
            val taskSizeChangedLambda = remember { TaskSizeChangedLambda(sizeState) }
            val listItemModifier = taskContentModifier.onSizeChanged(taskSizeChangedLambda)
            // Tinted only when the task is selected and the version has no uuid. A selected task
            // in a version with a uuid stays white.
            val bgColor = if (listDelegate.value.contains(task.taskId) && versionDelegate.value?.uuid.isNullOrEmpty()) {
                colorResource(R.color.green_v5).copy(alpha = 0.1f)
            } else {
                colorResource(R.color.white)
            }
            val colors = ListItemDefaults.colors(containerColor = bgColor)
            ListItem(
                headlineContent = TaskHeadlineContent(task),
                modifier = listItemModifier,
                supportingContent = TaskSupportingContent(task),
                leadingContent = TaskTrailingContent(
                    index,
                    task,
                    viewModel,
                    listCopyDelegate,
                    listDelegate,
                    availableTasksDelegate,
                    context,
                    versionDelegate,
                ),
                trailingContent = TaskLeadingContent(taskIconsDelegate, task, boxScope),
                colors = colors
            )
            // Divider under every task except the last one
            if (index != availableTasksDelegate.value!!.size - 1) {
                // Aligned to the Box's bottom edge, so it overlays the row instead of adding
                // height.
                Spacer(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(R.color.grey_v2))
                )
            }
            // A 24dp strip 50dp from the left. It comes after the ListItem in the Box, so it draws
            // on top of it.
            Box(
                modifier = Modifier
                    .offset(x = 50.dp)
                    .width(24.dp)
                    .height(sizeState.value.height.pxToDp())
            ) {
                val color4 = colorResource(R.color.green)
                // Dashes of 10 px drawn and 10 px skipped, starting at phase 0.
                val pathEffect3 = PathEffect.dashPathEffect(
                    floatArrayOf(10.0f, 10.0f),
                    0.0f,
                )
                val lineHeight = sizeState.value.height.pxToDp() +
                    if (listDelegate.value.contains(task.taskId)) 0.dp else -(3.dp)
                val taskCanvasDrawLambda = remember(color4, listDelegate, task, pathEffect3) {
                    TaskCanvasDrawLambda(color4, task, pathEffect3, listDelegate)
                }
                Canvas(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(2.dp)
                        .height(lineHeight),
                    onDraw = taskCanvasDrawLambda
                )
            }
        }
    }
}
