/*
 * Two composables drive category filtering for the task type list: a trailing icon that switches
 * between an arrow and a clear button, and dropdown items built from the categories state. Both
 * share one selectedCategory MutableState. Each click that changes it first writes the new
 * selection, then launches loadTaskTypes in the given coroutine scope with the view model and the
 * list, refresh, loading and scroll states. An item counts as selected when its category field
 * equals the selection's, not by object identity.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Category header icons and the category dropdown items of the task type list screen.

private fun anchorSize(anchorSize: MutableState<IntSize>) = anchorSize.value

// Shows the dropdown arrow while no category is chosen or the menu is open,
// otherwise a close icon that resets the selection to the first category.
@Composable
private fun CategoryTrailingIcon(
    showState: CommonShowState,
    selectedCategory: MutableState<SelectAllCategory?>,
    categories: State<List<SelectAllCategory>?>,
    scope: CoroutineScope,
    viewModel: TaskTypeViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    rotation: State<Float>,
    taskTypes: MutableState<List<TaskType>>,
    loading: MutableState<Boolean>,
) {
    // The target is true when there is no selection, when the selection's category field is null,
    // or when the menu is shown. For example, with a category chosen and the menu closed it is
    // false, so the close icon shows. Opening the menu flips it to true and fades back to the
    // arrow.
    Crossfade(targetState = selectedCategory(selectedCategory)?.category == null || showState.show) { showArrow ->
        if (showArrow) {
            // This only requests focus on the field. The arrow never sets showState itself.
            IconButton(onClick = { focusRequester.requestFocus() }) {
                Icon(
                    painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                    Modifier.rotate(arrowRotation(rotation)),
                )
            }
        } else {
            // The selection is written before the load is launched, so the load sees the new
            // category. If the list is null or empty, firstOrNull gives null, which turns the
            // Crossfade target back to true.
            IconButton(onClick = {
                setSelectedCategory(selectedCategory, categoriesOf(categories)?.firstOrNull())
                scope.launch {
                    // Runs in the caller's scope, so cancelling that scope cancels the load.
                    loadTaskTypes(viewModel, selectedCategory, taskTypes, refreshState, loading, listState)
                }
            }) {
                // Uses the same rotation as the arrow, but at a fixed 16 dp.
                Icon(
                    painterResource(R.drawable.ic_baseline_close_24),
                    Modifier.rotate(arrowRotation(rotation)).size(16.dp),
                )
            }
        }
    }
}

// One item per category; the selected one is tinted and shows a check mark.
@Composable
private fun ColumnScope.CategoryMenuItems(
    categories: State<List<SelectAllCategory>?>,
    focusManager: FocusManager,
    showState: CommonShowState,
    scope: CoroutineScope,
    viewModel: TaskTypeViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedCategory: MutableState<SelectAllCategory?>,
    taskTypes: MutableState<List<TaskType>>,
    loading: MutableState<Boolean>,
) {
    // A null list renders no items, and items keep list order.
    categoriesOf(categories)?.forEach { category ->
        DropdownMenuItem(
            text = { Text(category.categoryName ?: "") },
            onClick = {
                setSelectedCategory(selectedCategory, category)
                focusManager.clearFocus(true)
                showState.show = false
                scope.launch {
                    // The menu is hidden and focus is forcibly cleared before this launch. With a
                    // non-null category field, the header then shows the close icon while loading.
                    loadTaskTypes(viewModel, selectedCategory, taskTypes, refreshState, loading, listState)
                }
            },
            modifier = Modifier.background(
                if (selectedCategory(selectedCategory)?.category == category.category) {
                    // Any item whose category field equals the selection's gets this 10% green
                    // tint, even if it is a different object.
                    colorResource(R.color.green_v5).copy(alpha = 0.1f)
                } else {
                    // Unselected items stay opaque white. Their check mark is drawn at zero alpha,
                    // so it still takes its space and rows keep the same width.
                    colorResource(R.color.white)
                }
            ),
            trailingIcon = {
                Icon(
                    painterResource(R.drawable.ic_baseline_check_24),
                    Modifier.alpha(if (selectedCategory(selectedCategory)?.category == category.category) 1f else 0f),
                    colorResource(R.color.green_v5),
                )
            },
        )
    }
}
