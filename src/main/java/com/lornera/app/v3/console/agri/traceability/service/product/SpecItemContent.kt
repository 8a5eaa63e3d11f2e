/*
 * Composes one row of a lazy list of a product's specifications. It picks the spec by index, gets
 * an edit-visibility state for the row, and draws EditSpec while that state's show flag is set.
 * The row is a ListItem built from SpecHeadline, SpecSupporting and a trailing SpecRowContent.
 * Both the row click and the trailing controls receive that same edit state. The view model, list
 * state and coroutine scope are only passed through to those helpers.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.rememberCommonShowState

import kotlinx.coroutines.CoroutineScope

class SpecItemContent(
    private val items: List<TraceSpecification>,
    private val product: Trace_product,
    private val viewModel: TraceProductViewModel,
    private val listState: MutableState<List<TraceSpecification>>,
    private val composeScope: CoroutineScope
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws before anything is drawn.
        val spec = items[index]
        val showEditSpecification = rememberCommonShowState()
        if (showEditSpecification.show) {
            EditSpec(
                product,
                spec,
                remember(product, showEditSpecification) {
                    // The handler is rebuilt only when the product or the edit state changes, and
                    // listState is handed to it as well.
                    SpecEditClick(
                        product,
                        showEditSpecification,
                        listState
                    )
                },
                viewModel = viewModel
            )
        }
        // Running inside the LazyItemScope gives access to animateItem, which animates this row as
        // it appears, disappears or moves in the list.
        scope.run {
            ListItem(
                headlineContent = {
                    SpecHeadline(spec)()
                },
                modifier = Modifier.clickable(
                    onClick = remember(showEditSpecification) {
                        // Remembered on the edit state, so one click handler per state instance
                        // survives recomposition.
                        SpecItemClick(showEditSpecification)
                    }
                ).animateItem(),
                supportingContent = {
                    SpecSupporting(spec)()
                },
                trailingContent = {
                    SpecRowContent(
                        showEditSpecification,
                        composeScope,
                        viewModel,
                        product,
                        spec,
                        listState
                    )()
                }
            )
        }
    }
}
