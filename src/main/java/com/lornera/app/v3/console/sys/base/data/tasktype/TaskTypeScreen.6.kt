/*
 * Builds the trailing icons and dropdown items for a category picker and a valid-model picker on
 * the task type screen. Each trailing icon crossfades between an arrow that only requests focus
 * and a close button that resets the selection to the first category. Picking a menu item or
 * pressing close writes the chosen category into the shared selection state at once, then launches
 * a coroutine that passes that selection to the view model. The coroutine then resets the valid
 * model, turns refreshing on, cancels any pending timeout job and scrolls the list to the top. All
 * state lives in holders passed in from the caller, so every piece reads and writes the same
 * values.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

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
import androidx.compose.runtime.remember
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
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reading the value here from a composable subscribes that caller, so it recomposes whenever the
 * measured field size changes.
 */
private fun categoryFieldSize(state: MutableState<IntSize>): IntSize = state.value

// Arrow while the category menu is open or nothing is selected, otherwise a close icon
@Composable
private fun CategoryTrailingIcon(
    showState: CommonShowState,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    categoriesState: State<List<SelectAllCategory>?>,
    scope: CoroutineScope,
    taskTypeVm: TaskTypeViewModel,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    iconRotationState: State<Float>,
    validModelState: MutableState<ValidModel>,
    timeoutCounterState: MutableState<Job?>
) {
    // The boolean is recomputed on each recomposition, and Crossfade fades the old branch out
    // whenever it flips, for example when a selection is cleared or the menu opens.
    Crossfade(targetState = selectedCategory(selectedCategoryState)?.category == null || showState.show) { show ->
        CategoryIconContent(
            categoriesState,
            scope,
            taskTypeVm,
            ultraSwipeRefreshState,
            listState,
            focusRequester,
            iconRotationState,
            selectedCategoryState,
            validModelState,
            timeoutCounterState,
            show
        )
    }
}

@Composable
private fun CategoryIconContent(
    categoriesState: State<List<SelectAllCategory>?>,
    scope: CoroutineScope,
    taskTypeVm: TaskTypeViewModel,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    iconRotationState: State<Float>,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    validModelState: MutableState<ValidModel>,
    timeoutCounterState: MutableState<Job?>,
    show: Boolean
) {
    if (show) {
        // This lambda is remembered without keys, so it is created once and keeps the first
        // focusRequester. It only requests focus and never touches showState itself.
        IconButton(onClick = remember { { focusRequester.requestFocus() } }) {
            Icon(
                painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                Modifier.rotate(iconRotation(iconRotationState))
            )
        }
    } else {
        // The click lambda is rebuilt only when one of these five keyed inputs changes. The three
        // state holders it also captures are not keys.
        IconButton(onClick = remember(categoriesState, scope, taskTypeVm, ultraSwipeRefreshState, listState) {
            {
                resetToFirstCategory(
                    scope,
                    categoriesState,
                    selectedCategoryState,
                    taskTypeVm,
                    validModelState,
                    ultraSwipeRefreshState,
                    timeoutCounterState,
                    listState
                )
            }
        }) {
            // The close icon is drawn at 16dp but shares the arrow's rotation.
            Icon(
                painterResource(R.drawable.ic_baseline_close_24),
                Modifier.rotate(iconRotation(iconRotationState)).size(16.dp)
            )
        }
    }
}

private fun resetToFirstCategory(
    scope: CoroutineScope,
    categoriesState: State<List<SelectAllCategory>?>,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    taskTypeVm: TaskTypeViewModel,
    validModelState: MutableState<ValidModel>,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    timeoutCounterState: MutableState<Job?>,
    listState: LazyListState
) {
    // The selection is written before the launch so the coroutine reads the new value. With a null
    // or empty list it becomes null, and the icon switches back to the arrow.
    setSelectedCategory(selectedCategoryState, categoryList(categoriesState)?.firstOrNull())
    scope.launch(
        block = SelectFirstCategoryBlock(
            taskTypeVm,
            selectedCategoryState,
            validModelState,
            ultraSwipeRefreshState,
            timeoutCounterState,
            listState
        )
    )
}

/**
 * Returns the coroutine body instead of running it. It runs with no delay, unlike
 * SelectCategoryBlock. animateScrollToItem suspends until the scroll animation ends, so it comes
 * last.
 */
private fun SelectFirstCategoryBlock(
    taskTypeVm: TaskTypeViewModel,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    validModelState: MutableState<ValidModel>,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    timeoutCounterState: MutableState<Job?>,
    listState: LazyListState
): suspend CoroutineScope.() -> Unit = {
    taskTypeVm.selectCategory(selectedCategoryState.value)
    validModelState.value = ValidModel()
    ultraSwipeRefreshState.isRefreshing = true
    timeoutCounterState.value?.cancel()
    listState.animateScrollToItem(0)
}

@Composable
private fun ColumnScope.CategoryMenuItems(
    categoriesState: State<List<SelectAllCategory>?>,
    focusManager: FocusManager,
    showState: CommonShowState,
    scope: CoroutineScope,
    taskTypeVm: TaskTypeViewModel,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    validModelState: MutableState<ValidModel>,
    timeoutCounterState: MutableState<Job?>
) {
    // A null list and an empty list both render no menu items.
    val categories = categoryList(categoriesState)
    if (categories != null) {
        for (category in categories) {
            DropdownMenuItem(
                modifier = Modifier.background(
                    if (selectedCategory(selectedCategoryState)?.category == category.category) {
                        colorResource(R.color.green_v5).copy(alpha = 0.1f)
                    } else {
                        colorResource(R.color.white)
                    }
                ),
                text = { Text(category.categoryName ?: "") },
                onClick = remember(category, focusManager, showState, scope, taskTypeVm, ultraSwipeRefreshState, listState) {
                    {
                        onCategoryPicked(
                            category,
                            focusManager,
                            showState,
                            scope,
                            selectedCategoryState,
                            taskTypeVm,
                            validModelState,
                            ultraSwipeRefreshState,
                            timeoutCounterState,
                            listState
                        )
                    }
                },
                trailingIcon = { CategoryCheckIcon(category, selectedCategoryState) }
            )
        }
    }
}

/**
 * Runs on the main click path. The order is: store the selection, force focus off the field, hide
 * the menu, then start the delayed update.
 */
private fun onCategoryPicked(
    category: SelectAllCategory,
    focusManager: FocusManager,
    showState: CommonShowState,
    scope: CoroutineScope,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    taskTypeVm: TaskTypeViewModel,
    validModelState: MutableState<ValidModel>,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    timeoutCounterState: MutableState<Job?>,
    listState: LazyListState
) {
    setSelectedCategory(selectedCategoryState, category)
    // force = true clears focus even if the focused node would otherwise keep it. This closes the
    // keyboard and ends the field's focused state.
    focusManager.clearFocus(force = true)
    showState.show = false
    scope.launch(
        block = SelectCategoryBlock(
            taskTypeVm,
            selectedCategoryState,
            validModelState,
            ultraSwipeRefreshState,
            timeoutCounterState,
            listState
        )
    )
}

/**
 * Does the same work as SelectFirstCategoryBlock, but waits 500 ms first.
 */
private fun SelectCategoryBlock(
    taskTypeVm: TaskTypeViewModel,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    validModelState: MutableState<ValidModel>,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    timeoutCounterState: MutableState<Job?>,
    listState: LazyListState
): suspend CoroutineScope.() -> Unit = {
    delay(500)
    taskTypeVm.selectCategory(selectedCategoryState.value)
    validModelState.value = ValidModel()
    ultraSwipeRefreshState.isRefreshing = true
    timeoutCounterState.value?.cancel()
    listState.animateScrollToItem(0)
}

// Check mark stays in the layout and is only made visible for the selected category
@Composable
private fun CategoryCheckIcon(
    category: SelectAllCategory,
    selectedCategoryState: MutableState<SelectAllCategory?>
) {
    // The painter and tint are resolved on every composition of each item row.
    val painter = painterResource(R.drawable.ic_baseline_check_24)
    val tint = colorResource(R.color.green_v5)
    // Alpha uses the same category-field comparison as the row background, so the check mark and
    // highlight always agree.
    Icon(
        painter,
        Modifier.alpha(if (selectedCategory(selectedCategoryState)?.category == category.category) 1f else 0f),
        tint
    )
}

/**
 * Same pattern as categoryFieldSize, applied to the valid-model field's measured size.
 */
private fun validFieldSize(state: MutableState<IntSize>): IntSize = state.value

@Composable
private fun ValidModelTrailingIcon(
    showState: CommonShowState,
    validModelState: MutableState<ValidModel>,
    scope: CoroutineScope,
    taskTypeVm: TaskTypeViewModel,
    ultraSwipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    iconRotationState: State<Float>,
    selectedCategoryState: MutableState<SelectAllCategory?>,
    timeoutCounterState: MutableState<Job?>
) {
    // Mirrors CategoryTrailingIcon, but treats a model as selected when its id is non-null.
    Crossfade(targetState = selectedModel(validModelState).id == null || showState.show) { show ->
        ValidIconContent(
            scope,
            taskTypeVm,
            ultraSwipeRefreshState,
            listState,
            focusRequester,
            iconRotationState,
            validModelState,
            selectedCategoryState,
            timeoutCounterState,
            show
        )
    }
}
