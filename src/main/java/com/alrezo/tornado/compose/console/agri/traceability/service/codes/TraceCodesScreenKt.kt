/*
 * Renders the two filter fields above the trace code list: one picks a product, one picks a batch,
 * and both are read-only and backed by MutableState owned by the caller. Focusing a field sets its
 * show flag, which composes the matching selection sheet. Picking an item, or tapping the 全部
 * button, writes the value or null into the state and bumps the paired flag state. It then
 * dismisses the sheet and, in the caller's scope, scrolls the list to the top before asking the
 * view model to refresh. Choosing or clearing a product also resets the batch, while batch changes
 * leave the product alone.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.agri.traceability.service.batch.ShowTraceProductSheet
import com.alrezo.tornado.compose.helper.OutlinedTextFieldM3Copy
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Filter row of the trace code list: a product field and a batch field, each opening
// its own selection sheet when focused.
@Composable
private fun traceCodesListScreenLambda_129_128_127_108(
    productState: MutableState<Trace_product?>,
    batchState: MutableState<Trace_batch?>,
    productFlagState: MutableState<Any>,
    batchFlagState: MutableState<Any>,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceCodesViewModel,
    scope: CoroutineScope,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    val localConfiguration = LocalConfiguration.current
    val sizeWidth = localConfiguration.screenWidthDp/3
    // The row has a fixed 48dp height, and its two boxes, each weighted 1f, split the width
    // equally with 10dp between them.
    Row(modifier = Modifier
        .height(48.dp)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Product field: its focus requester is remembered, so it survives recomposition, and it
        // belongs to this box only.
        Box(modifier = Modifier
            .weight(1f), contentAlignment = Alignment.TopStart) {
            val productFocusRequester = remember { FocusRequester() }
            val productShow = rememberCommonShowState()
            // Animates the trailing arrow to -180 degrees while the sheet is open and back to 0
            // when it closes, so the dropdown arrow flips.
            val productArrowState = androidx.compose.animation.core.animateFloatAsState(
                if (productShow.show) -180f else 0f)
            // The sheet is in composition only while show is true, and setting it to false in
            // dismiss removes it.
            if (productShow.show) {
                // clearFocus(true) forces the field to drop focus. Without it the field would stay
                // focused after the sheet closes, a second tap would fire no focus change, and the
                // sheet could not be reopened.
                val dismiss: ()->Unit = remember(productShow, localFocusManager) {
                    {
                        productShow.show = false
                        localFocusManager.clearFocus(true)
                    }
                }
                val onSelect: (Trace_product) -> Unit = remember(scope, viewModel, refreshState, listState, dismiss) {
                    {
                        productState.value = it
                        // A fresh Any() is never equal to the previous value, so anything
                        // observing the flag sees a change even when the same product is picked
                        // again.
                        productFlagState.value = Any()
                        // Every product change resets the batch filter, so the batch field shows
                        // 全部 again and its flag is bumped as well.
                        batchState.value = null
                        batchFlagState.value = Any()
                        // The sheet closes first, and the list work then runs asynchronously in
                        // the caller's coroutine scope.
                        dismiss()
                        scope.launch {
                            // Steps inside one coroutine run in order, so the refresh starts only
                            // after the scroll to item 0 has finished.
                            listState.animateScrollToItem(0)
                            viewModel.refreshCurrentTraceCodes {
                                // The view model reports its loading state through this callback,
                                // which drives the swipe-refresh indicator.
                                refreshState.isRefreshing = it
                            }
                        }
                    }
                }
                // The onDeselect slot passes a composable button for the sheet to show. It repeats
                // the selection flow with null, which clears both the product and the batch.
                ShowTraceProductSheet(
                    traceProduct = productState.value,
                    dismiss = dismiss,
                    onSelect = onSelect,
                    onDeselect = {
                        TextButton(onClick = {
                            productState.value = null
                            productFlagState.value = Any()
                            batchState.value = null
                            batchFlagState.value = Any()
                            dismiss()
                            scope.launch {
                                listState.animateScrollToItem(0)
                                viewModel.refreshCurrentTraceCodes {
                                    refreshState.isRefreshing = it
                                }
                            }
                        }) {
                            Text("全部")
                        }
                    }
                )
            }
            // The field is read-only and onValueChange is empty, so its text changes only through
            // the sheet. A null product, or one whose info or name is null, shows 全部. While
            // unfocused with a product set, the text, label and border turn green; otherwise
            // Color.Unspecified keeps the default colors.
            OutlinedTextFieldM3Copy(
                value = productState.value?.info?.name ?: "全部",
                onValueChange = {

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(productFocusRequester)
                    .onFocusChanged(remember(productShow, keyboardController) {
                        {
                            // Any focus on the field, from a tap or from the focus requester,
                            // opens the sheet.
                            if (it.hasFocus) {
                                productShow.show = true
                            }
                            // The soft keyboard is hidden when focus leaves. keyboardController
                            // may be null, in which case nothing is hidden.
                            if (it.isFocused.not()) {
                                keyboardController?.hide()
                            }
                        }
                    }),
                readOnly = true, //禁止手动输入
                label = {
                    Text("产品")
                },
                placeholder = {
                    Text("全部")
                },
                trailingIcon = {
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        "折叠",
                        modifier = Modifier.rotate(productArrowState.value),
                        tint = colorResource(id = R.color.gray_v5)
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (productState.value == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                    unfocusedLabelColor = if (productState.value == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                    unfocusedBorderColor = if (productState.value == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp,
                    bottom = 10.dp)
            )
        }
        // Batch field: it has the same structure as the product field, but its changes never touch
        // the product state or its flag.
        Box(modifier = Modifier
            .weight(1f), contentAlignment = Alignment.TopStart) {
            val batchFocusRequester = remember { FocusRequester() }
            val batchShow = rememberCommonShowState()
            val arrowState = androidx.compose.animation.core.animateFloatAsState(if (batchShow.show) -180f else 0f)
            // As with the product field, the batch sheet is composed only while batchShow.show is
            // true.
            if (batchShow.show) {
                val dismiss: ()->Unit = remember(batchShow, localFocusManager) {
                    {
                        batchShow.show = false
                        localFocusManager.clearFocus(true)
                    }
                }
                // Only the batch and its flag are written. For example, with product A selected,
                // picking batch B leaves productState holding A, sets batchState to B, closes the
                // sheet and then scrolls and refreshes.
                val onSelect: (Trace_batch) -> Unit = remember(scope, viewModel, refreshState, listState, dismiss) {
                    {
                        batchState.value = it
                        batchFlagState.value = Any()
                        dismiss()
                        scope.launch {
                            listState.animateScrollToItem(0)
                            viewModel.refreshCurrentTraceCodes {
                                refreshState.isRefreshing = it
                            }
                        }
                    }
                }
                // ShowTraceBatchSheet is called without an import, so it resolves from this
                // package. Its deselect button clears only the batch, and the product filter stays
                // as it was.
                ShowTraceBatchSheet(
                    traceBatch = batchState.value,
                    dismiss = dismiss,
                    onSelect = onSelect,
                    onDeselect = {
                        TextButton(onClick = {
                            batchState.value = null
                            batchFlagState.value = Any()
                            dismiss()
                            scope.launch {
                                listState.animateScrollToItem(0)
                                viewModel.refreshCurrentTraceCodes {
                                    refreshState.isRefreshing = it
                                }
                            }
                        }) {
                            Text("全部")
                        }
                    }
                )
            }
            // Shows the selected batch name, or 全部 when the batch, its info or its name is null.
            // While unfocused with a batch set, the text, label and border turn green.
            OutlinedTextFieldM3Copy(
                value = batchState.value?.info?.name ?: "全部",
                onValueChange = {

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(batchFocusRequester)
                    .onFocusChanged(remember(batchShow, keyboardController) {
                        {
                            // This uses the same focus-to-open rule as the product field, so the
                            // clearFocus call in this box's dismiss is needed here too for the
                            // sheet to reopen.
                            if (it.hasFocus) {
                                batchShow.show = true
                            }
                            if (it.isFocused.not()) {
                                keyboardController?.hide()
                            }
                        }
                    }),
                readOnly = true, //禁止手动输入
                label = {
                    Text("批次")
                },
                placeholder = {
                    Text("全部")
                },
                trailingIcon = {
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        "折叠",
                        modifier = Modifier.rotate(arrowState.value),
                        tint = colorResource(id = R.color.gray_v5)
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = if (batchState.value == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                    unfocusedLabelColor = if (batchState.value == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                    unfocusedBorderColor = if (batchState.value == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                ),
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp,
                    bottom = 10.dp)
            )
        }
    }
}
