/*
 * Renders one row of the specification sheet. Each row keeps its own state from
 * rememberCommonShowState, and while its show flag is set, an edit sheet for that row's
 * specification is composed beside the list item. Headline, supporting and trailing content come
 * from helper functions. The trailing one also gets the coroutine scope, view model and shared
 * list holder so it can act on the list. Edit results go through specEditDone with the same list
 * holder.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.Trace_product

import kotlinx.coroutines.CoroutineScope

// Row content for one specification in the specs sheet list; tapping the row opens its edit sheet.
class ShowSpecsSheetItem(
    private val items: List<TraceSpecification>,
    private val product: Trace_product,
    private val listDelegate: MutableState<List<TraceSpecification>>,
    private val composeScope: CoroutineScope,
    private val viewModel: TraceProductViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws.
        val traceSpecification = items[index]
        val commonSheetState = rememberCommonShowState()
        if (commonSheetState.show) {
            EditSpec(
                product = product,
                originSpecification = traceSpecification,
                onResult = remember(product, commonSheetState) {
                    specEditDone(product, commonSheetState, listDelegate)
                })
        }
        val onClick = remember(commonSheetState) { hideSpecSheet(commonSheetState) }
        ListItem(
            headlineContent = { specHeadline(traceSpecification) },
            modifier = with(scope) {
                Modifier
                    .clickable(onClick = onClick)
                    .animateItem()
            },
            supportingContent = { specSupporting(traceSpecification) },
            trailingContent = {
                specTrailing(
                    commonSheetState,
                    composeScope,
                    viewModel,
                    product,
                    traceSpecification,
                    listDelegate
                )
            }
        )
    }
}
