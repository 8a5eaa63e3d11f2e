/*
 * Draws one row of a lazy list of task types. A lazy list calls invoke with its item scope and an
 * index, and the row is built from the item at that index in items. invoke keeps a per-row boolean
 * state and lays out a ListItem whose headline and supporting content come from TaskTypeHeadline
 * and TaskTypeSupporting. The headline also receives the icon cache, the coroutine scope, the
 * loading state and the view model.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_task_type

import kotlinx.coroutines.CoroutineScope

private class TaskTypeItemContent(
    private val items: List<Common_task_type>,
    private val nav2Edit: (Common_task_type) -> Unit,
    private val taskIcons: State<TaskTypeCache>,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TaskTypeViewModel
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, or this lookup throws.
        val item = items[index]
        // Initialised once from the item's valid flag
        val swipeToDeleteState: MutableState<Boolean> = remember {
            // A valid of 1 yields true, and any other value, such as 0, yields false.
            mutableStateOf(item.valid.toInt() == 1)
        }

        // Only tenant-owned task types can be opened for editing
        val modifier = scope.run {
            Modifier
                .animateItem()
                .clickable(item.tenantId.toInt() != 0, onClick = remember(nav2Edit, item) {
                    TaskTypeClickAction(nav2Edit, item)
                })
        }

        ListItem(
            headlineContent = {
                TaskTypeHeadline(
                    item = item,
                    taskIcons = taskIcons,
                    composeScope = composeScope,
                    loadingState = loadingState,
                    viewModel = viewModel,
                    swipeToDeleteState = swipeToDeleteState
                )
            },
            modifier = modifier,
            supportingContent = { TaskTypeSupporting(item = item) }
        )
    }
}
