/*
 * Lays out the task type screen body as a vertical column with a search header on top and a state
 * layout filling the rest. State holders from the caller are passed unchanged to listItemContent,
 * onPageStateChanged and stateLayoutContent, so the header, the page-state callback and the list
 * all read and write the same searchText, showDialog, pageState and list and refresh states.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.LoadingState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

// Builds the column that holds the list header item and the state layout for the task type list.
@Composable
private fun TaskTypeListColumn(
    scope: CoroutineScope,
    viewModel: TaskTypeViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    controller: SoftwareKeyboardController?,
    focusManager: FocusManager,
    searchText: MutableState<String>,
    isSearching: State<Boolean>,
    showDialog: MutableState<Boolean>,
    pageState: MutableState<PageStateData>,
    taskTypes: State<List<TaskType>>,
    hasMore: State<Boolean>,
    page: State<Int>,
    selectedItem: MutableState<TaskType?>,
    onItemClick: (TaskType) -> Unit,
    refreshing: State<Boolean>,
    loadingState: LoadingState
) {
    Column {
        // The header takes only the height it needs, since it has no weight modifier.
        ListItem(
            headlineContent = {
                // 检索展示组件
                listItemContent(controller, focusManager, searchText, isSearching, scope, viewModel, refreshState, listState, showDialog, pageState)
            },
        )
        // weight(1f) gives this layout all Column height left under the header. The callback is
        // remembered only on scope, viewModel, refreshState and listState, so later recompositions
        // keep the first searchText, showDialog and pageState holders it captured.
        DefaultStateLayout(
            data = pageState.value,
            modifier = Modifier.weight(1f),
            onStateChanged = remember(scope, viewModel, refreshState, listState) {
                {
                    // PageState 变化时回调
                    onPageStateChanged(scope, viewModel, searchText, showDialog, refreshState, pageState, listState, it)
                }
            }
        ) {
            // Selection and taps reach the list only through selectedItem and onItemClick.
            stateLayoutContent(
                listState,
                refreshState,
                scope,
                viewModel,
                taskTypes,
                hasMore,
                page,
                selectedItem,
                searchText,
                showDialog,
                pageState,
                onItemClick,
                refreshing,
                loadingState
            )
        }
    }
}
