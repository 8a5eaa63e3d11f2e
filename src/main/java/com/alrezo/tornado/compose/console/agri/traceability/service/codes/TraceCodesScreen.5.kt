/*
 * Delegates that connect the trace-codes screen's batch and product pickers to
 * TraceCodesViewModel. Each delegate keeps the coroutine scope, view model, swipe-refresh state
 * and list state, while the caller passes in the MutableState holders on every call, so the screen
 * owns that state and shares it across all three delegates. Every select or clear path first
 * writes the new value into its holder and then launches the matching view-model suspend call. The
 * selection delegates then call onDone at once, so onDone runs before the launched work has
 * finished.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the batch-side select and unselect actions, which mirror each other: both write the holder
 * and then hand the same page, keyword and loading holders to the view model.
 */
internal class BatchSelectionButtonDelegate(
    private val scope: CoroutineScope,
    private val model: TraceCodesViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val listState: LazyListState,
    private val onDone: () -> Unit,
) {
    fun onSelect(
        selectedBatch: MutableState<Trace_batch?>,
        pageState: MutableState<Long>,
        keywordState: MutableState<AnyVisibility>,
        loadingState: MutableState<AnyVisibility>,
        batch: Trace_batch,
    ) {
        setSelectedBatch(selectedBatch, batch)
        // launch returns as soon as the coroutine is started, so onDone below runs while
        // onLoadBatch may still be running.
        scope.launch { model.onLoadBatch(batch, pageState, keywordState, loadingState, refreshState, listState) }
        onDone()
    }

    @Composable
    fun Button(
        selectedBatch: MutableState<Trace_batch?>,
        pageState: MutableState<Long>,
        keywordState: MutableState<AnyVisibility>,
        loadingState: MutableState<AnyVisibility>,
    ) {
        // The unselect button is composed only while a batch is chosen; otherwise this function
        // renders nothing.
        if (selectedBatchOf(selectedBatch) != null) {
            // The click follows the same order as onSelect: it writes null, launches onClearBatch
            // and then calls onDone.
            OutlinedButton(
                onClick = {
                    setSelectedBatch(selectedBatch, null)
                    scope.launch { model.onClearBatch(pageState, keywordState, loadingState, refreshState, listState) }
                    onDone()
                },
                modifier = Modifier.padding(start = 10.dp),
                content = { Text(stringResource(id = R.string.unselect)) }
            )
        }
    }
}

/**
 * Same structure as the batch delegate, but it drives the product holder and the view model's
 * product load and clear calls.
 */
internal class ProductSelectionButtonDelegate(
    private val scope: CoroutineScope,
    private val model: TraceCodesViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val listState: LazyListState,
    private val onDone: () -> Unit,
) {
    fun onSelect(
        selectedProduct: MutableState<Trace_product?>,
        pageState: MutableState<Long>,
        keywordState: MutableState<AnyVisibility>,
        loadingState: MutableState<AnyVisibility>,
        product: Trace_product,
    ) {
        setSelectedProduct(selectedProduct, product)
        // As with batches, onDone follows immediately and does not wait for onLoadProduct to
        // complete.
        scope.launch { model.onLoadProduct(product, pageState, keywordState, loadingState, refreshState, listState) }
        onDone()
    }

    @Composable
    fun Button(
        selectedProduct: MutableState<Trace_product?>,
        pageState: MutableState<Long>,
        keywordState: MutableState<AnyVisibility>,
        loadingState: MutableState<AnyVisibility>,
    ) {
        // With no product chosen, nothing is drawn here.
        if (selectedProductOf(selectedProduct) != null) {
            OutlinedButton(
                onClick = {
                    setSelectedProduct(selectedProduct, null)
                    scope.launch { model.onClearProduct(pageState, keywordState, loadingState, refreshState, listState) }
                    onDone()
                },
                modifier = Modifier.padding(start = 10.dp),
                content = { Text(stringResource(id = R.string.unselect)) },
            )
        }
    }
}

/**
 * Unlike the two selection delegates, this one takes a FocusRequester and no onDone callback.
 */
internal class ProductDropdownToggleDelegate(
    private val scope: CoroutineScope,
    private val model: TraceCodesViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val listState: LazyListState,
    private val requester: FocusRequester,
) {
    // Shows the dropdown arrow while no product is chosen or the panel is open,
    // otherwise a button that clears the chosen product.
    @Composable
    fun Toggle(
        showState: CommonShowState,
        selectedProduct: MutableState<Trace_product?>,
        arrowRotation: State<Float>,
        keywordState: MutableState<AnyVisibility>,
        loadingState: MutableState<AnyVisibility>,
        errorState: MutableState<Throwable?>,
    ) {
        // The target is a Boolean, so the crossfade switches between just two contents. For
        // example, a chosen product with the panel closed gives false and shows the close icon,
        // while a chosen product with the panel open gives true and shows the arrow.
        Crossfade(targetState = selectedProductOf(selectedProduct) == null || showState.show) { isShow ->
            if (isShow) {
                // The click only requests focus on requester and does not change showState itself.
                IconButton(
                    onClick = { requester.requestFocus() },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                            modifier = Modifier.rotate(arrowRotationOf(arrowRotation))
                        )
                    }
                )
            } else {
                // Clearing from here calls onClearProductFromPanel, which takes errorState but no
                // page holder, and no onDone runs. The close icon is drawn at 16dp and gets the
                // same rotation as the arrow.
                IconButton(
                    onClick = {
                        setSelectedProduct(selectedProduct, null)
                        scope.launch { model.onClearProductFromPanel(keywordState, loadingState, refreshState, errorState, listState) }
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_close_24),
                            modifier = Modifier
                                .rotate(arrowRotationOf(arrowRotation))
                                .size(16.dp)
                        )
                    }
                )
            }
        }
    }
}
