/*
 * Handles the product and batch filters on the trace code list. Each pick or clear writes the new
 * value into its MutableState before launching a coroutine. That coroutine sets the swipe state's
 * refreshing flag and calls refreshData with both filters. The pick and *AndLoad variants then
 * collapse the dropdown straight away, while the trailing-icon clears leave it as it is. The
 * product and batch paths mirror each other: product functions take the batch state as pickedBatch
 * and batch functions take the product state as pickedProduct, so changing one filter reloads with
 * the other still applied. All state belongs to the caller, and these functions only write it.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * Makes product the product filter and reloads. For example, picking a product while a batch is
 * already chosen sends both ids, together with the current validity id.
 */
internal fun onProductSelected(
    scope: CoroutineScope,
    collapseProduct: () -> Unit,
    selectedProduct: MutableState<Trace_product?>,
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    product: Trace_product
) {
    // refreshData reads selectedProduct.value inside the coroutine, so this write must come before
    // launch or the reload would still use the old product.
    selectedProduct.value = product
    // The selection is set before launching so the field updates in the same frame; the reload
    // runs in the coroutine because it suspends.
    scope.launch {
        // Reloads the first page of codes for the new filter and returns to the top.
        refreshState.isRefreshing = true
        // refreshData takes the product state before the batch state, so selectedProduct fills the
        // product slot and pickedBatch fills the batch slot.
        refreshData(model, valid, selectedProduct, pickedBatch, refreshState, pageState, listState)
    }
    // Runs right after launch returns, so the dropdown closes without waiting for the loads to
    // finish.
    collapseProduct()
}

/**
 * Reading selectedProduct.value here makes the button appear and disappear as the selection
 * changes.
 */
@Composable
internal fun ProductClearButton(
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    collapseProduct: () -> Unit,
    selectedProduct: MutableState<Trace_product?>,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    pageState: MutableState<PageStateData>
) {
    // The clear button exists only while a product is selected.
    if (selectedProduct.value != null) {
        OutlinedButton(
            onClick = {
                clearProductAndLoad(
                    scope = scope,
                    collapseProduct = collapseProduct,
                    selectedProduct = selectedProduct,
                    model = model,
                    valid = valid,
                    pickedBatch = pickedBatch,
                    refreshState = refreshState,
                    pageState = pageState,
                    listState = listState
                )
            },
            modifier = Modifier.padding(start = 10.dp)
        ) {
            // ProductClearButtonLabel and BatchClearButtonLabel are separate functions, so either
            // label can change without affecting the other.
            ProductClearButtonLabel()
        }
    }
}

/**
 * The button and dropdown clear path: it nulls the product, reloads, and collapses the dropdown.
 */
internal fun clearProductAndLoad(
    scope: CoroutineScope,
    collapseProduct: () -> Unit,
    selectedProduct: MutableState<Trace_product?>,
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    // Clearing a product drops the product filter and reloads the codes.
    selectedProduct.value = null
    // selectedProduct is already null when refreshData runs, so it sends a null product id while
    // keeping the batch and validity ids.
    scope.launch {
        // Reloads the first page of codes for the new filter and returns to the top.
        refreshState.isRefreshing = true
        refreshData(model, valid, selectedProduct, pickedBatch, refreshState, pageState, listState)
    }
    // Called right after launch returns, without waiting for the reload.
    collapseProduct()
}

/**
 * The crossfade target reads both selectedProduct.value and productSearchBar.show, so the icon
 * switches when either one changes.
 */
@Composable
internal fun ProductTrailingIcon(
    productSearchBar: CommonShowState,
    selectedProduct: MutableState<Trace_product?>,
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    requester: FocusRequester,
    arrowRotation: State<Float>,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    pageState: MutableState<PageStateData>
) {
    // The arrow shows whenever nothing is picked or the search field is open; otherwise a small
    // close icon replaces it.
    Crossfade(selectedProduct.value == null || productSearchBar.show) {
        // Tapping the arrow only moves focus to the search field, which is expected to open the
        // dropdown.
        if (it) IconButton(onClick = { requester.requestFocus() }) {
            // arrowRotation comes from the caller and is read here, so the icon recomposes as the
            // rotation value changes.
            Icon(
                painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier.rotate(arrowRotation.value)
            )
        } else IconButton(onClick = {
            clearProductSelection(
                scope,
                selectedProduct,
                model,
                valid,
                pickedBatch,
                refreshState,
                pageState,
                listState
            )
        }) {
            // The close icon is drawn at 16.dp and uses the same rotation value as the arrow.
            Icon(
                painterResource(R.drawable.ic_baseline_close_24),
                modifier = Modifier
                    .rotate(arrowRotation.value)
                    .size(16.dp)
            )
        }
    }
}

/**
 * Same reset as clearProductAndLoad, except no dropdown is collapsed.
 */
internal fun clearProductSelection(
    scope: CoroutineScope,
    selectedProduct: MutableState<Trace_product?>,
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    // Nulling the product before launch means refreshData requests codes without a product id.
    selectedProduct.value = null
    scope.launch {
        // Reloads the first page of codes for the new filter and returns to the top.
        refreshState.isRefreshing = true
        refreshData(model, valid, selectedProduct, pickedBatch, refreshState, pageState, listState)
    }
}

/**
 * Selecting a batch filters the codes by that batch.
 */
internal fun onBatchSelected(
    scope: CoroutineScope,
    collapseBatch: () -> Unit,
    selectedBatch: MutableState<Trace_batch?>,
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    batch: Trace_batch
) {
    // Written before launch so that refreshData, which reads selectedBatch.value later, sends the
    // new batch id.
    selectedBatch.value = batch
    scope.launch {
        // Reloads the first page of codes for the new filter and returns to the top.
        refreshState.isRefreshing = true
        // The argument order matches the product path: pickedProduct goes in the product slot and
        // selectedBatch in the batch slot.
        refreshData(model, valid, pickedProduct, selectedBatch, refreshState, pageState, listState)
    }
    // The batch dropdown closes at once, while the reload is still running.
    collapseBatch()
}

/**
 * Shown only while selectedBatch.value is non-null, and recomposed when it changes.
 */
@Composable
internal fun BatchClearButton(
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    collapseBatch: () -> Unit,
    selectedBatch: MutableState<Trace_batch?>,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    pageState: MutableState<PageStateData>
) {
    // The clear button exists only while a batch is selected.
    if (selectedBatch.value != null) {
        OutlinedButton(
            onClick = {
                clearBatchAndLoad(
                    scope = scope,
                    collapseBatch = collapseBatch,
                    selectedBatch = selectedBatch,
                    model = model,
                    valid = valid,
                    pickedProduct = pickedProduct,
                    refreshState = refreshState,
                    pageState = pageState,
                    listState = listState
                )
            },
            modifier = Modifier.padding(start = 10.dp)
        ) {
            BatchClearButtonLabel()
        }
    }
}

/**
 * pickedProduct is passed through unchanged, so the reload still uses the current product id and a
 * null batch id.
 */
internal fun clearBatchAndLoad(
    scope: CoroutineScope,
    collapseBatch: () -> Unit,
    selectedBatch: MutableState<Trace_batch?>,
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    // Clearing a batch keeps the product filter and reloads the codes.
    selectedBatch.value = null
    scope.launch {
        // Reloads the first page of codes for the new filter and returns to the top.
        refreshState.isRefreshing = true
        refreshData(model, valid, pickedProduct, selectedBatch, refreshState, pageState, listState)
    }
    // Runs without waiting for the reload, as in clearProductAndLoad.
    collapseBatch()
}

@Composable
internal fun BatchTrailingIcon(
    batchSearch: CommonShowState,
    selectedBatch: MutableState<Trace_batch?>,
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    requester: FocusRequester,
    arrowRotation: State<Float>,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    pageState: MutableState<PageStateData>
) {
    // Mirrors ProductTrailingIcon: arrow while no batch is picked or the batch search is open,
    // close icon otherwise.
    Crossfade(selectedBatch.value == null || batchSearch.show) {
        // Tapping the arrow only requests focus on the batch search field.
        if (it) IconButton(onClick = { requester.requestFocus() }) {
            Icon(
                painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier.rotate(arrowRotation.value)
            )
        } else IconButton(onClick = {
            clearBatchSelection(
                scope,
                selectedBatch,
                model,
                refreshState,
                pageState,
                listState,
                valid,
                pickedProduct
            )
        }) {
            Icon(
                painterResource(R.drawable.ic_baseline_close_24),
                modifier = Modifier
                    .rotate(arrowRotation.value)
                    .size(16.dp)
            )
        }
    }
}

/**
 * Same reset as clearBatchAndLoad, except no dropdown is collapsed.
 */
internal fun clearBatchSelection(
    scope: CoroutineScope,
    selectedBatch: MutableState<Trace_batch?>,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>
) {
    // Unlike clearProductSelection, refreshState, pageState and listState come before valid and
    // pickedProduct here, and the positional call in BatchTrailingIcon depends on that order.
    selectedBatch.value = null
    scope.launch {
        // The refreshing flag is set inside the coroutine just before the suspend call.
        // refreshData clears it on failure or on a non-null result.
        refreshState.isRefreshing = true
        refreshData(model, valid, pickedProduct, selectedBatch, refreshState, pageState, listState)
    }
}

/**
 * Shows the same text as BatchClearButtonLabel.
 */
@Composable
internal fun ProductClearButtonLabel() {
    Text(text = "清除")
}

@Composable
internal fun BatchClearButtonLabel() {
    Text(text = "清除")
}
