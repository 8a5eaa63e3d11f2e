/*
 * Builds a selectable task list for a trace batch screen and wires refresh, reload and save
 * actions into coroutines. TasksList renders a title row, then each SimpleAgriTask as a card with
 * its own checkbox, while TaskCheckbox gives a select-all toggle over the same tasks. Both kinds
 * of checkbox write the chosen ids into model.taskIdsForEdit and then call computeChanged(model),
 * so every selection edit follows that two-step path. The launch helpers start refreshBlock,
 * reloadBlock or saveBlock on the caller's scope and return at once without waiting. readSize and
 * writeSize get and set an IntSize held in a MutableState.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts refreshBlock in a new coroutine on scope and returns immediately; the Job from launch is
 * discarded, so the caller cannot wait for or cancel just this refresh.
 */
private fun launchRefresh(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch?,
    isRefreshing: MutableState<Boolean>,
    refreshTrigger: MutableState<Int>
) {
    scope.launch {
        refreshBlock(refreshState, model, traceBatch, isRefreshing, refreshTrigger)
    }
}

/**
 * Same shape as launchRefresh but runs reloadBlock, handing the refresh state, model, batch and
 * both mutable flags through unchanged.
 */
private fun launchReload(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch?,
    isRefreshing: MutableState<Boolean>,
    refreshTrigger: MutableState<Int>
) {
    scope.launch {
        reloadBlock(refreshState, model, traceBatch, isRefreshing, refreshTrigger)
    }
}

/**
 * Lays out one fixed title item, one card per task and a trailing 12 dp spacer, with 50 dp of
 * content padding under the last item.
 */
@Composable
private fun TasksList(
    listState: LazyListState,
    tasks: State<List<SimpleAgriTask>?>,
    originalSelection: State<Set<Int>>,
    model: TraceDataViewModel,
    changed: State<Boolean>,
    context: android.content.Context,
    saving: State<Boolean>,
    isFetching: State<Boolean>
) {
    // The content lambda is remembered with the State holders themselves as keys, so it is rebuilt
    // only when a different holder object is passed, not when a held value changes; anything that
    // changes must be read from those holders inside the lambda rather than captured as a plain
    // value.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_v2)),
        state = listState,
        contentPadding = PaddingValues(bottom = 50.dp),
        content = remember<LazyListScope.() -> Unit>(
            tasks,
            originalSelection,
            model,
            changed,
            context,
            saving,
            isFetching
        ) {
            {
                item {
                    // Title row
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.white))
                    ) {
                        Text(
                            text = "待放生任务",
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            color = colorResource(id = R.color.black),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(colorResource(id = R.color.grey))
                        )
                    }
                }
                // A null task list becomes an empty list, so only the title and bottom spacer
                // render. asReversed gives a reversed view without copying, so tasks [A, B, C]
                // show as C, B, A and index 0 is C.
                val tasksList = tasksOf(tasks)
                val items = tasksList?.asReversed() ?: emptyList()
                itemsIndexed(
                    items = items
                ) { index, item ->
                    // Single selectable task item with checkbox
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                if (selectedTaskIds(originalSelection).contains(item.taskId)) {
                                    // Selected cards get the blue colour at 12% alpha; the same
                                    // membership test sets isSelected below, so the tint and the
                                    // checkbox state agree.
                                    colorResource(id = R.color.blue).copy(alpha = .12f)
                                } else {
                                    colorResource(id = R.color.white)
                                }
                            )
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Per-item checkbox with animated scale
                        val isSelected = selectedTaskIds(originalSelection).contains(item.taskId)
                        // Animates the checkbox box to 103% when its task is selected and back to
                        // 100% when deselected; the label only names the animation.
                        val scale by animateFloatAsState(
                            targetValue = if (isSelected) 1.03f else 1f,
                            label = "taskCardScale"
                        )
                        // graphicsLayer applies the scale at draw time, so the enlarged checkbox
                        // does not change the row's measured layout.
                        Box(
                            modifier = Modifier
                                .graphicsLayer {
                                    scaleX = scale
                                    scaleY = scale
                                }
                        ) {
                            // A null taskId is handled as 0 both when adding and when removing.
                            // Example: with selection {3, 5}, checking task 7 stores {7, 3, 5} and
                            // unchecking 5 stores {3}. The new set is written to taskIdsForEdit
                            // before computeChanged runs, so that call sees the edit.
                            Checkbox(
                                checked = isSelected,
                                onCheckedChange = { checked ->
                                    val newSelection =
                                        if (checked) (setOf((item.taskId ?: 0)) + selectedTaskIds(originalSelection))
                                        else (selectedTaskIds(originalSelection) - (item.taskId ?: 0))
                                    model.taskIdsForEdit.value = newSelection
                                    computeChanged(model)
                                }
                            )
                        }
                        // weight(1f) gives the text column all the row width left after the
                        // checkbox.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = item.taskName ?: "-", fontWeight = FontWeight.Bold, fontSize = 14.sp)
                            Spacer(Modifier.height(4.dp))
                            Row {
                                Text(
                                    text = "备案单号：${item.recordNo ?: "-"}",
                                    fontSize = 12.sp,
                                    color = colorResource(id = R.color.grey)
                                )
                                Spacer(Modifier.width(12.dp))
                                Text(
                                    text = "投放数量：${item.totalCount ?: "-"}",
                                    fontSize = 12.sp,
                                    color = colorResource(id = R.color.grey)
                                )
                            }
                        }
                    }
                    // Puts a divider under every card except the last: with three tasks lastIndex
                    // is 2, so dividers follow indices 0 and 1 only.
                    if (index != items.lastIndex) {
                        Divider(thickness = 0.5.dp, color = colorResource(id = R.color.grey))
                    }
                }
                item {
                    // Bottom spacing below the task list
                    Spacer(Modifier.height(12.dp))
                }
            }
        },
    )

}
internal fun readSize(state: MutableState<IntSize>): IntSize = state.value
internal fun writeSize(state: MutableState<IntSize>, size: IntSize) { state.value = size
}

/**
 * Select-all box, shown checked only when the selected ids equal the ids of all tasks; both sides
 * are compared as sorted, joined strings, so the order of ids does not matter.
 */
@Composable
private fun TaskCheckbox(
    model: TraceDataViewModel,
    allTasks: State<List<SimpleAgriTask>?>,
    originalSelection: State<Set<Int>>
) {
    // Tasks without a taskId are dropped, so they never count toward all; a null task list gives a
    // null set.
    val allTaskIds: Set<Int>? = tasksOf(allTasks)?.mapNotNull { it.taskId }?.toSet()
    val allIdsStr = allTaskIds?.sorted()?.joinToString()
    // Example: task ids {5, 2} give "2, 5", and a selection of {2, 5} also gives "2, 5", so the
    // box is checked, while {2} gives "2" and leaves it unchecked. With a null task list it is
    // never checked; with an empty list and an empty selection both strings are empty, so it shows
    // checked.
    val checked = allIdsStr != null && allIdsStr == selectedTaskIds(originalSelection).sorted().joinToString()
    // The handler is remembered per model and allTasks and rebuilds the id set from allTasks when
    // clicked, instead of reusing allTaskIds from this composition. Checking selects every
    // non-null id, and unchecking clears the selection, before computeChanged runs.
    Checkbox(
        checked = checked,
        onCheckedChange = remember(model, allTasks) {
            { c ->
                model.taskIdsForEdit.value = if (c) (tasksOf(allTasks)?.mapNotNull { it.taskId }?.toSet() ?: emptySet()) else emptySet()
                computeChanged(model)
            }
        }
    )
}

/**
 * Starts saveBlock without waiting, like the other launchers; isSubmitting and changed arrive as
 * State, which offers only a getter, so saveBlock cannot set them through these parameters.
 */
private fun launchSave(
    scope: CoroutineScope,
    model: TraceDataViewModel,
    traceBatch: Trace_batch?,
    isSubmitting: State<Boolean>,
    changed: State<Boolean>
) {
    scope.launch {
        saveBlock(model, traceBatch, isSubmitting, changed)
    }
}
