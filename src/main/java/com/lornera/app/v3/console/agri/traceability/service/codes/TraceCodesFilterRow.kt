/*
 * Shows two equal-width, read-only filter fields above a trace codes list, one for product and one
 * for batch. Each field keeps its own focus requester, show flag and arrow animation. Gaining
 * focus opens its selection sheet, and dismissing the sheet clears focus so the field can open it
 * again. Picks and clears are handed to onProductSelected, onBatchSelected, ProductClearButton and
 * BatchClearButton, together with the scope, model, list, refresh and page states and both
 * selection states. That way a change in one filter reaches the other filter and the list.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.console.agri.traceability.service.batch.ShowTraceProductSheet
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Text
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

// Filter row of the trace codes list: a read-only product field and a read-only batch field,
// each opening its selection sheet when it gains focus.
@Composable
internal fun TraceCodesFilterRow(
    focusManager: FocusManager,
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    keyboardController: SoftwareKeyboardController?,
    selectedProductState: MutableState<Trace_product?>,
    listItemsState: MutableState<ValidModel>,
    selectedBatchState: MutableState<Trace_batch?>,
    listPageState: MutableState<PageStateData>,
) {
    // LocalConfiguration.current is read during composition, so a configuration change such as
    // rotation recomposes the row with the new screen width.
    val configuration = LocalConfiguration.current
    // thirdWidth is a third of the screen width in dp, so a 360 dp screen gives 120.
    val thirdWidth = configuration.screenWidthDp / 3
    // The row is fixed at 48 dp high, and both fields fill the height-bounded space side by side.
    Row(
        modifier = Modifier.height(48.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each half takes weight 1f, so the two fields split the row equally after the 10 dp gap.
        Box(modifier = Modifier.weight(1f)) {
            // The requester is remembered per box, so the product and batch fields each have their
            // own. It is also passed to ProductTrailingIcon together with showState and the arrow
            // rotation.
            val focusRequester = remember { FocusRequester() }
            // Each box has its own show flag, so the product and batch sheets open and close
            // independently of each other.
            val showState = rememberCommonShowState()
            // The trailing arrow turns -180 degrees while the sheet is shown and back to 0 when it
            // closes, animated from the same show flag that controls the sheet.
            val arrowRotation = animateFloatAsState(if (showState.show) -180f else 0f)
            // The sheet is composed only while the flag is true. It leaves composition when
            // dismiss, or a selection that calls dismiss, sets the flag to false.
            if (showState.show) {
                // Dismiss both closes the sheet and clears focus with force. If focus stayed, the
                // field could not refocus, so a second tap would never fire the open in
                // onFocusChanged.
                val dismiss = {
                    showState.show = false
                    focusManager.clearFocus(true)
                }
                // The selection callback gets both dismiss and the batch state, so picking a
                // product can close the sheet and change the batch and list paging in a single
                // step.
                ShowTraceProductSheet(
                    selectedProductState.value,
                    dismiss,
                    { product ->
                        onProductSelected(
                            scope, dismiss, selectedProductState, model, listItemsState,
                            selectedBatchState, refreshState, listPageState, listState, product
                        )
                    },
                    cleanButton = {
                        ProductClearButton(
                            scope, model, refreshState, listState, dismiss, selectedProductState,
                            listItemsState, selectedBatchState, listPageState
                        )
                    },
                )
            }
            // With no product chosen (null), the field shows "全部" and keeps the default colours.
            // Any selection switches text, label and border to green_v5.
            val productName = selectedProductState.value?.info?.name ?: "全部"
            // Color.Unspecified leaves each colour at the text field's default, so green appears
            // only once a product is picked. Only the unfocused colours change, and the focused
            // look keeps its defaults.
            val colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = if (selectedProductState.value == null) Color.Unspecified else colorResource(R.color.green_v5),
                unfocusedLabelColor = if (selectedProductState.value == null) Color.Unspecified else colorResource(R.color.green_v5),
                unfocusedBorderColor = if (selectedProductState.value == null) Color.Unspecified else colorResource(R.color.green_v5),
            )
            // The field is read-only and onValueChange does nothing, so its text always comes from
            // the selected product and never from typing.
            OutlinedTextFieldM3Copy(
                value = productName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Gaining focus is the only way this field opens the product sheet.
                        // Because the dismiss path clears focus, a later tap focuses the field
                        // again and reopens it.
                        if (it.hasFocus) {
                            showState.show = true
                        }
                        // Only a loss of focus on the field itself hides the keyboard, so a
                        // read-only field that was tapped never leaves the soft keyboard up while
                        // its sheet is open.
                        if (!it.isFocused) {
                            keyboardController?.hide()
                        }
                    },
                readOnly = true,
                label = { TraceProductFieldLabel() },
                placeholder = { TraceProductFieldPlaceholder() },
                trailingIcon = {
                    ProductTrailingIcon(
                        showState, selectedProductState, scope, model, refreshState, listState,
                        focusRequester, arrowRotation, listItemsState, selectedBatchState, listPageState
                    )
                },
                colors = colors,
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
            )
        }
        // The batch half repeats the product half step for step, with its own requester, show flag
        // and arrow.
        Box(modifier = Modifier.weight(1f)) {
            // This requester is separate from the product field's one and is passed to
            // BatchTrailingIcon, so the icon acts on the batch field only.
            val focusRequester = remember { FocusRequester() }
            val showState = rememberCommonShowState()
            // The rotation is passed on as a State rather than a float, so BatchTrailingIcon reads
            // the animated value as it changes.
            val arrowRotation = animateFloatAsState(if (showState.show) -180f else 0f)
            if (showState.show) {
                // Same dismiss as the product field: it closes this sheet and force-clears focus
                // so the batch field can open it again.
                val dismiss = {
                    showState.show = false
                    focusManager.clearFocus(true)
                }
                // This mirrors the product sheet with the roles swapped: the batch callback
                // receives the product state, so picking a batch can also affect the product
                // filter and the list.
                ShowTraceBatchSheet(
                    selectedBatchState.value,
                    dismiss,
                    { batch ->
                        onBatchSelected(
                            scope, dismiss, selectedBatchState, model, listItemsState,
                            selectedProductState, refreshState, listPageState, listState, batch
                        )
                    },
                    cleanButton = {
                        BatchClearButton(
                            scope, model, refreshState, listState, dismiss, selectedBatchState,
                            listItemsState, selectedProductState, listPageState
                        )
                    },
                )
            }
            // A null batch shows "全部" in default colours, and any chosen batch is drawn in
            // green_v5.
            val batchName = selectedBatchState.value?.info?.name ?: "全部"
            // Same colour rule as the product field, keyed on whether a batch is selected instead
            // of a product.
            val colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = if (selectedBatchState.value == null) Color.Unspecified else colorResource(R.color.green_v5),
                unfocusedLabelColor = if (selectedBatchState.value == null) Color.Unspecified else colorResource(R.color.green_v5),
                unfocusedBorderColor = if (selectedBatchState.value == null) Color.Unspecified else colorResource(R.color.green_v5),
            )
            // Read-only like the product field, so its text comes only from batchName and never
            // from typing.
            OutlinedTextFieldM3Copy(
                value = batchName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Gaining focus is the only way the batch sheet opens, and dismiss clears
                        // focus so a later tap can open it again.
                        if (it.hasFocus) {
                            showState.show = true
                        }
                        // The keyboard is hidden when this field itself loses focus, which keeps
                        // it down around the read-only batch field.
                        if (!it.isFocused) {
                            keyboardController?.hide()
                        }
                    },
                readOnly = true,
                label = { TraceBatchFieldLabel() },
                placeholder = { TraceBatchFieldPlaceholder() },
                trailingIcon = {
                    BatchTrailingIcon(
                        showState, selectedBatchState, scope, model, refreshState, listState,
                        focusRequester, arrowRotation, listItemsState, selectedProductState, listPageState
                    )
                },
                colors = colors,
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
            )
        }
    }
}

/**
 * Label text drawn on the product field.
 */
@Composable
private fun TraceProductFieldLabel() {
    Text(text = "溯源产品")
}

/**
 * Placeholder for the product field, using the same "全部" text the field shows when no product is
 * chosen.
 */
@Composable
private fun TraceProductFieldPlaceholder() {
    Text(text = "全部")
}

/**
 * Label text drawn on the batch field.
 */
@Composable
private fun TraceBatchFieldLabel() {
    Text(text = "溯源批次")
}

/**
 * Placeholder for the batch field, matching the "全部" shown when no batch is chosen.
 */
@Composable
private fun TraceBatchFieldPlaceholder() {
    Text(text = "全部")
}
