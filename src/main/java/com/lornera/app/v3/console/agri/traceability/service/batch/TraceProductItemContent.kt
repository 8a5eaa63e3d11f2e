/*
 * Renders one row of a lazy product list for a given index. Tapping the row passes that product to
 * onSaveRequest. The row is tinted when its id matches the picked product.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.lornera.app.http.model.api.agri.trace.Trace_product

import com.alrezo.tornado.R

private class TraceProductItemContent(
    private val items: List<Trace_product>,
    private val onSaveRequest: (Trace_product) -> Unit,
    private val pickTraceProduct: Trace_product?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on the callback and the item so the clickable modifier is rebuilt only when either
        // changes.
        val clickable = remember(onSaveRequest, item) {
            Modifier.clickable { onSaveRequest.invoke(item) }
        }
        // animateItem is only reachable inside LazyItemScope, so the passed scope provides it.
        val animateItem = with(scope) {
            clickable.animateItem()
        }
        // Compares ids rather than instances, so a freshly loaded copy of the picked product is
        // still highlighted.
        val colors = if (pickTraceProduct?.id == item.id) {
            colorResource(R.color.green_v5).copy(alpha = 0.1f)
        } else {
            colorResource(R.color.white)
        }
        // Slot contents come from the traceProduct helper functions; only the trailing slot also
        // receives the picked product.
        ListItem(
            headlineContent =
            traceProductHeadline(item),
            modifier = animateItem,
            supportingContent =
            traceProductSupporting(item),
            leadingContent =
            traceProductLeading(item),
            trailingContent =
            traceProductTrailing(pickTraceProduct, item),
            colors =
            ListItemDefaults.colors(
                containerColor = colors,
            )
        )

    }

}
