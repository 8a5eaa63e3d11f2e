/*
 * Composable pieces for a unit screen's category picker and search area. UnitCategoryToggle
 * cross-fades between a drop-down arrow and a close button. The close button goes back to the
 * first category, and each menu item from UnitCategoryMenuItems selects its own category. Both
 * paths write the shared selectedCategory state, then launch the view model's resetThenReLoad with
 * the same pageIndex, pageLoadError, refresh and list state. UnitSearchCrossfade applies the same
 * cross-fade pattern to the search content, keyed on the ValidModel state.
 */
package com.lornera.app.v3.console.sys.base.data.unit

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
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lornera.app.http.model.api.console.ValidModel

@Composable
private fun UnitCategoryToggle(
    showSearchWithViewModelState: CommonShowState,
    selectedCategory: MutableState<SelectAllCategory?>,
    categories: State<List<SelectAllCategory>?>,
    scope: CoroutineScope,
    viewModel: CommonUnitViewModel,
    swipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    categoryFocusRequester: FocusRequester,
    arrowRotationDegree: State<Float>,
    pageIndex: MutableState<Int>,
    pageLoadError: MutableState<String?>
) {
    // The target is true when no category is set or search is shown, which gives the arrow icon.
    // For example, with selectedCategory null it is true; with a category chosen and show false it
    // is false, which gives the close icon.
    Crossfade(targetState = selectedCategory.value?.category == null || showSearchWithViewModelState.show) {
        UnitToggleIcon(
            categories,
            scope,
            viewModel,
            swipeRefreshState,
            listState,
            categoryFocusRequester,
            arrowRotationDegree,
            selectedCategory,
            pageIndex,
            pageLoadError,
            it
        )
    }
}

@Composable
private fun UnitToggleIcon(
    categories: State<List<SelectAllCategory>?>,
    scope: CoroutineScope,
    viewModel: CommonUnitViewModel,
    swipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    categoryFocusRequester: FocusRequester,
    arrowRotationDegree: State<Float>,
    selectedCategory: MutableState<SelectAllCategory?>,
    pageIndex: MutableState<Int>,
    pageLoadError: MutableState<String?>,
    it: Boolean
) {
    // it is the Crossfade target state passed down from UnitCategoryToggle, so true means the
    // arrow branch and false means the close branch.
    if (it) {
        IconButton(
            onClick = remember {
                {
                    // This only moves focus to whatever element holds categoryFocusRequester; no
                    // selection or reload happens on this path.
                    categoryFocusRequester.requestFocus()
                }
            }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier.rotate(arrowRotationDegree.value)
            )
        }
    } else {
        // The remember keys leave out selectedCategory, pageIndex and pageLoadError. Their values
        // are still current, because the lambda reads them through the MutableState objects only
        // when the click fires.
        IconButton(
            onClick = remember(categories, scope, viewModel, swipeRefreshState, listState) {
                {
                    onUnitCategoryClicked(
                        scope,
                        categories,
                        selectedCategory,
                        viewModel,
                        pageIndex,
                        swipeRefreshState,
                        pageLoadError,
                        listState
                    )
                }
            }
        ) {
            // The close icon shares the arrow's rotation value and is drawn at 16dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_close_24),
                modifier = Modifier
                    .rotate(arrowRotationDegree.value)
                    .size(16.dp)
            )
        }
    }
}

/**
 * This resets the selection to the head of the category list rather than clearing it. When the
 * list is null or empty, firstOrNull makes the selection null, and the reload runs with null.
 */
private fun onUnitCategoryClicked(
    scope: CoroutineScope,
    categories: State<List<SelectAllCategory>?>,
    selectedCategory: MutableState<SelectAllCategory?>,
    viewModel: CommonUnitViewModel,
    pageIndex: MutableState<Int>,
    swipeRefreshState: UltraSwipeRefreshState,
    pageLoadError: MutableState<String?>,
    listState: LazyListState
) {
    val firstCategory = categories.value?.firstOrNull()
    selectedCategory.value = firstCategory
    // The coroutine starts after the state write, so resetThenReLoad receives the category that
    // was just assigned unless something else changes selectedCategory before the coroutine runs.
    scope.launch {
        viewModel.resetThenReLoad(
            selectedCategory.value,
            pageIndex,
            swipeRefreshState,
            pageLoadError,
            listState
        )
    }
}

@Composable
private fun ColumnScope.UnitCategoryMenuItems(
    categories: State<List<SelectAllCategory>?>,
    focusManager: FocusManager,
    showSearchWithViewModelState: CommonShowState,
    scope: CoroutineScope,
    viewModel: CommonUnitViewModel,
    swipeRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedCategory: MutableState<SelectAllCategory?>,
    pageIndex: MutableState<Int>,
    pageLoadError: MutableState<String?>
) {
    // When categories is null, no menu items are emitted; each non-null list entry yields exactly
    // one DropdownMenuItem.
    categories.value?.forEach { category ->
        DropdownMenuItem(
            onClick = remember(
                category,
                focusManager,
                showSearchWithViewModelState,
                scope,
                viewModel,
                swipeRefreshState,
                listState
            ) {
                {
                    onUnitCategorySelected(
                        category,
                        focusManager,
                        showSearchWithViewModelState,
                        scope,
                        selectedCategory,
                        viewModel,
                        pageIndex,
                        swipeRefreshState,
                        pageLoadError,
                        listState
                    )
                }
            },
            // 当前选中的分类使用浅绿色背景
            modifier = Modifier.background(
                if (selectedCategory.value?.category == category.category) {
                    // Items are matched by the category field, not by object identity. When
                    // nothing is selected, an entry whose category is null also matches, because
                    // null equals null, so it gets the tint.
                    colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                } else {
                    // Unselected rows get an explicit white background rather than a transparent
                    // one.
                    colorResource(id = R.color.white)
                }
            ),
            text = {
                Text(category.categoryName ?: "")
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    tint = colorResource(id = R.color.green_v5),
                    modifier = Modifier.alpha(
                        if (selectedCategory.value?.category == category.category) 1f else 0f
                    )
                )
            }
        )
    }
}

/**
 * The steps run in order: set the selection, force focus off, hide search, then reload. Hiding
 * search with a category set makes the toggle's Crossfade target false, so it switches to the
 * close icon.
 */
private fun onUnitCategorySelected(
    category: SelectAllCategory,
    focusManager: FocusManager,
    showSearchWithViewModelState: CommonShowState,
    scope: CoroutineScope,
    selectedCategory: MutableState<SelectAllCategory?>,
    viewModel: CommonUnitViewModel,
    pageIndex: MutableState<Int>,
    swipeRefreshState: UltraSwipeRefreshState,
    pageLoadError: MutableState<String?>,
    listState: LazyListState
) {
    selectedCategory.value = category
    // Passing true forces focus to clear even if the focused element would otherwise keep it.
    focusManager.clearFocus(true)
    showSearchWithViewModelState.show = false
    // The reload runs asynchronously in the caller's scope, so the menu state above updates before
    // any data request completes.
    scope.launch {
        viewModel.resetThenReLoad(
            selectedCategory.value,
            pageIndex,
            swipeRefreshState,
            pageLoadError,
            listState
        )
    }
}

@Composable
private fun UnitSearchCrossfade(
    searchWidgetState: CommonShowState,
    validModelState: MutableState<ValidModel>,
    scope: CoroutineScope,
    viewModel: CommonUnitViewModel,
    searchRefreshState: UltraSwipeRefreshState,
    searchListState: LazyListState,
    searchFocusRequester: FocusRequester,
    arrowRotationDegree: State<Float>,
    pageIndex: MutableState<Int>,
    pageLoadError: MutableState<String?>
) {
    // The target is true when the ValidModel has no id or the search widget is shown. That boolean
    // is handed to unitSearchContent as its last argument, the same way UnitToggleIcon receives
    // it.
    Crossfade(targetState = validModelState.value.id == null || searchWidgetState.show) {
        unitSearchContent(
            scope,
            viewModel,
            searchRefreshState,
            searchListState,
            searchFocusRequester,
            arrowRotationDegree,
            validModelState,
            pageIndex,
            pageLoadError,
            it
        )
    }
}
