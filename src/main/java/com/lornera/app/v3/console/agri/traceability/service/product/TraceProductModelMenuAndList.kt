/*
 * Supplies the model selector's trailing icon, the dropdown rows and the list body for the trace
 * product screen. The icon and the rows both write the shared MutableState<ValidModel> and then
 * launch traceProductListScreenRefreshData in the caller's scope. So every way of changing the
 * filter follows the same order: store the selection, then reload. The shared show flag, together
 * with the selection, decides whether the icon is the arrow or the close button. listScreenContent
 * only wraps the refreshable list, and the small private helpers at the end read or write the
 * State holders.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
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
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lornera.app.http.model.api.agri.trace.Trace_product

// Helpers of the trace product list screen: the header icon of the model
// selector, the model dropdown items and the list content.

private fun iconSize(iconSizeState: MutableState<IntSize>): IntSize = iconSizeState.value

/**
 * The icon rotates with rotationState in both forms, so it follows the menu's open animation
 * whether it shows the arrow or the close button.
 */
@Composable
internal fun modelSelectorIcon(
    showState: CommonShowState,
    selectedState: MutableState<ValidModel>,
    scope: CoroutineScope,
    viewModel: TraceProductViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    rotationState: State<Float>,
    pageState: MutableState<PageStateData>
) {
    // Arrow while no model is chosen or the menu is open, otherwise a button that resets the model
    Crossfade(targetState = selectedModel(selectedState).id == null || showState.show) { isDefault ->
        if (isDefault) {
            // The arrow does not open the menu itself; it only moves focus to the requester, and
            // the menu shows in response to that focus.
            IconButton(onClick = remember { { focusRequester.requestFocus() } }) {
                // The rotation value is read on every animation frame, so halfway through opening
                // the arrow stands at about -90 degrees.
                Icon(
                    painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                    Modifier.rotate(arrowRotation(rotationState))
                )
            }
        } else {
            // Resets the filter to the first entry of ValidModel.defList, which this screen treats
            // as the "no model chosen" default, then reloads from the first page.
            IconButton(onClick = remember(scope, viewModel, refreshState, listState) {
                {
                    // first() throws NoSuchElementException if defList is empty; the write
                    // recomposes every reader of selectedState, including this Crossfade and the
                    // field colours.
                    setSelectedModel(selectedState, ValidModel.defList.first())
                    // The model is set before the launch, so the reload reads the new selection
                    // through selectedState rather than the old one.
                    scope.launch {
                        // The refresh runs in a launched coroutine, so the click handler returns
                        // at once while the reload continues in the background.
                        traceProductListScreenRefreshData(viewModel, selectedState, refreshState, pageState, listState)
                    }
                }
            }) {
                // This branch shows only while the menu is closed, so the rotation target is 0 and
                // the 16.dp close icon rests upright once any running animation ends.
                Icon(
                    painterResource(R.drawable.ic_baseline_close_24),
                    Modifier.rotate(arrowRotation(rotationState)).size(16.dp)
                )
            }
        }
    }
}

/**
 * The ColumnScope receiver lets these rows be emitted straight into DropdownMenu's content lambda.
 */
@Composable
internal fun ColumnScope.modelDropdownItems(
    focusManager: FocusManager,
    showState: CommonShowState,
    scope: CoroutineScope,
    viewModel: TraceProductViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedState: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>
) {
    // Every entry of ValidModel.defList becomes one row, so the menu holds exactly the models in
    // that list, in the same order.
    for (item in ValidModel.defList) {
        // Rows are matched to the selection by id, not by instance. Two entries with equal ids
        // would both be highlighted, and when the selected id is null, every entry with a null id
        // is highlighted.
        DropdownMenuItem(
            modifier = Modifier.background(
                if (selectedModel(selectedState).id == item.id) {
                    // The chosen row gets a 10% tint of the accent green; every other row keeps a
                    // white background.
                    colorResource(R.color.green_v5).copy(alpha = 0.1f)
                } else {
                    colorResource(R.color.white)
                }
            ),
            text = { Text(item.name) },
            onClick = remember(item, focusManager, showState, scope, viewModel, refreshState, listState) {
                {
                    // The order matters: the selection is stored first so the coroutine below
                    // reloads with it, then focus is cleared and the menu is closed.
                    setSelectedModel(selectedState, item)
                    // Clearing focus with force = true drops focus even if the focused field would
                    // hold on to it, so the focus-driven menu does not reopen at once.
                    focusManager.clearFocus(true)
                    // Clearing the shared flag closes the menu and starts the arrow rotating back
                    // to 0. If the chosen item has a non-null id, it also makes the Crossfade
                    // switch to the close button.
                    showState.show = false
                    scope.launch {
                        // The reload receives the State holder, not the item, so it sees whatever
                        // selection is current at the moment it reads it.
                        traceProductListScreenRefreshData(viewModel, selectedState, refreshState, pageState, listState)
                    }
                }
            },
            trailingIcon = {
                // The check mark is only visible for the chosen model
                Icon(
                    painterResource(R.drawable.ic_baseline_check_24),
                    Modifier.alpha(if (selectedModel(selectedState).id == item.id) 1f else 0f),
                    colorResource(R.color.green_v5)
                )
            }
        )
    }
}

/**
 * The page state data is not read here; a retry always reloads the current model's list from the
 * beginning.
 */
private fun retryOnPageState(
    scope: CoroutineScope,
    viewModel: TraceProductViewModel,
    selectedState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    pageStateData: PageStateData
) {
    // The reload runs in the screen's scope, so it is cancelled when that scope ends.
    scope.launch {
        traceProductListScreenRefreshData(viewModel, selectedState, refreshState, pageState, listState)
    }
}

/**
 * Parameters are forwarded unchanged to traceProductListRefresh, but in a different order: there,
 * refreshState, scope and viewModel come before listState. Keep this in mind when adding or moving
 * arguments.
 */
@Composable
internal fun listScreenContent(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    viewModel: TraceProductViewModel,
    hasMore: State<Boolean>,
    products: State<List<Trace_product>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    onItemClick: (Int) -> Unit,
    loadingState: LoadingState,
    context: Context
) {
    // The back-to-top button and the list share listState, so the button can scroll the same list.
    BoxWithBackToTopButton(listState) {
        traceProductListRefresh(
            refreshState,
            scope,
            viewModel,
            listState,
            hasMore,
            products,
            showSearch,
            keyword,
            valid,
            pageState,
            onItemClick,
            loadingState,
            context
        )
    }
}

/**
 * Reading through .value during composition subscribes the caller to selectedState, so the
 * Crossfade target, row tints and check marks update when the selection changes.
 */
private fun selectedModel(state: MutableState<ValidModel>): ValidModel = state.value

/**
 * Writes are plain state assignments, not tied to the menu or the icon, so any click handler here
 * can make them.
 */
private fun setSelectedModel(state: MutableState<ValidModel>, value: ValidModel) {
    state.value = value
}

/**
 * Because the animated value is read during composition, the icon recomposes on each animation
 * frame rather than only when the animation ends.
 */
private fun arrowRotation(state: State<Float>): Float = state.value
