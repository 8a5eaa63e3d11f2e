package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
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

private fun onProductSelected(
    scope: CoroutineScope,
    collapseProduct: () -> Unit,
    selectedProduct: MutableState<Trace_product?>,
    model: TraceCodesViewModel,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    refreshState: UltraSwipeRefreshState,
    listTitle: MutableState<String?>,
    listState: LazyListState,
    product: Trace_product
) {
    selectedProduct.value = product
    // Work runs in the coroutine because startRefresh, the model loads and scrollToItem are
    // suspend-capable; the selection is set once before launching so the dropdown and chip update
    // in the same frame, then again inside the coroutine.
    scope.launch {
        // A new product resets both counters to zero before its own wait-upload count is fetched,
        // so figures from the previous product never show against this one.
        model.pendingScanCount.value = 0
        model.uploadCount.value = 0
        // Scanning stays off after picking a product; only choosing a batch turns it on.
        scanEnabled.value = false
        selectedProduct.value = product
        // Shows the pull-to-refresh indicator while the loads that follow run in order.
        refreshState.startRefresh()
        model.getWaitUploadCount(product)
        model.loadTraceBatchList()
        model.showScanningIcon.value = true
        model.showList.value = true
        // Jumps back to the first row so the new list is not shown at the old scroll offset.
        listState.scrollToItem(0)
    }
    // Runs right after launch returns, so the dropdown closes without waiting for the loads to
    // finish.
    collapseProduct()
}

@Composable
private fun ProductClearButton(
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    collapseProduct: () -> Unit,
    selectedProduct: MutableState<Trace_product?>,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    listTitle: MutableState<String?>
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
                    scanEnabled = scanEnabled,
                    pendingScanCount = pendingScanCount,
                    refreshState = refreshState,
                    listTitle = listTitle,
                    listState = listState
                )
            },
            modifier = Modifier.padding(start = 10.dp)
        ) {
            ProductClearButtonLabel()
        }
    }
}

private fun clearProductAndLoad(
    scope: CoroutineScope,
    collapseProduct: () -> Unit,
    selectedProduct: MutableState<Trace_product?>,
    model: TraceCodesViewModel,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    refreshState: UltraSwipeRefreshState,
    listTitle: MutableState<String?>,
    listState: LazyListState
) {
    // Clearing a product drops back to the product list: scanning off, scanning icon hidden, list
    // title removed.
    selectedProduct.value = null
    scope.launch {
        model.pendingScanCount.value = 0
        model.uploadCount.value = 0
        scanEnabled.value = false
        selectedProduct.value = null
        refreshState.startRefresh()
        model.loadTraceProductList()
        model.showScanningIcon.value = false
        model.showList.value = true
        listTitle.value = null
        listState.scrollToItem(0)
    }
    collapseProduct()
}

@Composable
private fun ProductTrailingIcon(
    productSearchBar: CommonShowState,
    selectedProduct: MutableState<Trace_product?>,
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    requester: FocusRequester,
    arrowRotation: State<Float>,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    listTitle: MutableState<String?>
) {
    // The arrow shows whenever nothing is picked or the search field is open; otherwise a small
    // close icon replaces it.
    Crossfade(selectedProduct.value == null || productSearchBar.show) {
        // Tapping the arrow only moves focus to the search field, which is expected to open the
        // dropdown.
        if (it) IconButton(onClick = { requester.requestFocus() }) {
            Icon(
                painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier.rotate(arrowRotation.value)
            )
        } else IconButton(onClick = {
            clearProductSelection(
                scope,
                selectedProduct,
                model,
                scanEnabled,
                pendingScanCount,
                refreshState,
                listTitle,
                listState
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
 * Same reset as clearProductAndLoad, except the list is hidden and no dropdown is collapsed.
 */
private fun clearProductSelection(
    scope: CoroutineScope,
    selectedProduct: MutableState<Trace_product?>,
    model: TraceCodesViewModel,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    refreshState: UltraSwipeRefreshState,
    listTitle: MutableState<String?>,
    listState: LazyListState
) {
    selectedProduct.value = null
    scope.launch {
        model.pendingScanCount.value = 0
        model.uploadCount.value = 0
        scanEnabled.value = false
        selectedProduct.value = null
        refreshState.startRefresh()
        model.loadTraceProductList()
        model.showScanningIcon.value = false
        // Unlike the clear button, this path leaves the list hidden after reloading products.
        model.showList.value = false
        listTitle.value = null
        listState.scrollToItem(0)
    }
}

/**
 * Selecting a batch is the only path here that enables scanning and sets the list title to the
 * batch code.
 */
private fun onBatchSelected(
    scope: CoroutineScope,
    collapseBatch: () -> Unit,
    selectedBatch: MutableState<Trace_batch?>,
    model: TraceCodesViewModel,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    refreshState: UltraSwipeRefreshState,
    listTitle: MutableState<String?>,
    listState: LazyListState,
    batch: Trace_batch
) {
    selectedBatch.value = batch
    scope.launch {
        // Only the pending scan count resets here; uploadCount is left for getWaitUploadCount to
        // refresh.
        model.pendingScanCount.value = 0
        scanEnabled.value = true
        selectedBatch.value = batch
        refreshState.startRefresh()
        // Reloads product, batch and code lists in sequence so all three match the chosen batch
        // before the list is shown.
        model.getWaitUploadCount()
        model.loadTraceProductList()
        model.loadTraceBatchList()
        model.loadTraceCodeList()
        model.showList.value = true
        model.showScanningIcon.value = true
        listTitle.value = batch.batchCode
        listState.scrollToItem(0)
    }
    collapseBatch()
}

@Composable
private fun BatchClearButton(
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    collapseBatch: () -> Unit,
    selectedBatch: MutableState<Trace_batch?>,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    listTitle: MutableState<String?>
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
                    scanEnabled = scanEnabled,
                    pendingScanCount = pendingScanCount,
                    refreshState = refreshState,
                    listTitle = listTitle,
                    listState = listState
                )
            },
            modifier = Modifier.padding(start = 10.dp)
        ) {
            BatchClearButtonLabel()
        }
    }
}

private fun clearBatchAndLoad(
    scope: CoroutineScope,
    collapseBatch: () -> Unit,
    selectedBatch: MutableState<Trace_batch?>,
    model: TraceCodesViewModel,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    refreshState: UltraSwipeRefreshState,
    listTitle: MutableState<String?>,
    listState: LazyListState
) {
    // Clearing a batch keeps the product context: products and batches reload, but no code list is
    // fetched and scanning turns off.
    selectedBatch.value = null
    scope.launch {
        model.pendingScanCount.value = 0
        scanEnabled.value = false
        selectedBatch.value = null
        refreshState.startRefresh()
        model.getWaitUploadCount()
        model.loadTraceProductList()
        model.loadTraceBatchList()
        model.showScanningIcon.value = false
        model.showList.value = true
        listTitle.value = null
        listState.scrollToItem(0)
    }
    collapseBatch()
}

@Composable
private fun BatchTrailingIcon(
    batchSearch: CommonShowState,
    selectedBatch: MutableState<Trace_batch?>,
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    requester: FocusRequester,
    arrowRotation: State<Float>,
    scanEnabled: MutableState<Boolean>,
    pendingScanCount: MutableState<Int>,
    listTitle: MutableState<String?>
) {
    // Mirrors ProductTrailingIcon: arrow while no batch is picked or the batch search is open,
    // close icon otherwise.
    Crossfade(selectedBatch.value == null || batchSearch.show) {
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
                listTitle,
                listState,
                scanEnabled,
                pendingScanCount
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
