/*
 * Renders one lazy-list row for a task type as a ListItem whose headline, supporting text and
 * click handler come from builder functions fed the indexed item. Each row keeps a remembered
 * boolean seeded from valid == 1 and passes it to the headline builder.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter

import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope

internal class TaskTypeListItemContent(
    private val items: List<Common_task_type>,
    private val nav2Edit: (Int?) -> Unit,
    private val taskIcons: State<List<BitmapPainter?>>,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TaskTypeViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Not keyed on the item, so the flag is seeded once per row and is not reset by later
        // changes to valid.
        val validState = remember {
            mutableStateOf(item.valid == 1)
        }

        // The item scope makes animateItem available to the modifier.
        with(scope) {
            // Rows with tenantId 0 are not clickable, so their edit handler never runs.
            ListItem(
                // Built first so the click handler is remembered before the item's content lambdas.
                modifier = Modifier
                    .animateItem()
                    .clickable(
                        enabled = item.tenantId != 0,
                        onClick = taskTypeEditClick(nav2Edit, item)
                    ),
                headlineContent = taskTypeHeadline(
                    item, taskIcons, composeScope, loadingState, viewModel, validState
                ),
                supportingContent = taskTypeSupporting(item)
            )
        }
    }
}
