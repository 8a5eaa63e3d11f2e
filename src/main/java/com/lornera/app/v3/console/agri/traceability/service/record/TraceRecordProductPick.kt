/*
 * Handles picking a product from the trace record product dialog and marks the picked entry in the
 * list. onProductPicked stores the choice, clears focus, hides the dialog and starts a reload
 * through refreshData in the given scope. ProductPickedIcon reads the same picked-product state to
 * decide which row shows its check mark.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.zj.statelayout.PageStateData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Stores the picked product, closes the product dialog and reloads the records for it.
internal fun onProductPicked(
    model: TraceRecordViewModel,
    product: Trace_product,
    manager: FocusManager,
    state: CommonShowState,
    scope: CoroutineScope,
    mutableState: MutableState<PageStateData>,
    productState: State<Trace_product?>,
    loadingState: LoadingState,
    wheelState1: FWheelPickerState,
    wheelState2: FWheelPickerState,
    refreshState: UltraSwipeRefreshState
) {
    // This must be set before the coroutine starts, because loadData reads model.pickProduct for
    // the id it fetches statistics for.
    model.pickProduct.value = product
    // Passing true clears focus even if the focused element would hold on to it.
    manager.clearFocus(true)
    state.show = false
    // The reload runs in a coroutine, so this returns at once with the dialog already hidden.
    scope.launch {
        refreshData(model, mutableState, productState, loadingState, wheelState1, wheelState2, refreshState)
    }
}

// Check mark beside a list entry; it keeps its space but is only visible for the picked product.
@Composable
internal fun ProductPickedIcon(product: Trace_product, state: State<Trace_product?>) {
    // Alpha rather than removing the icon keeps every row the same width; entries match on id, so
    // a product object from a freshly loaded list still shows as picked.
    Icon(painter = painterResource(id = R.drawable.ic_baseline_check_24),
        tint = colorResource(id = R.color.green_v5),
        modifier = Modifier.alpha(if (state.value?.id == product.id) 1f else 0f))
}
