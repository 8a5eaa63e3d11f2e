/*
 * Draws one row of a lazy list of trace products as a Material ListItem, picking the product at
 * the given index. Helper functions fill the headline, supporting and leading slots. A click
 * passes the row's product to onSaveRequest through traceProductClickAction. The product whose id
 * matches pickTraceProduct gets a faint green background and a visible check mark.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.agri.trace.Trace_product

/**
 * The class implements the composable item-content function type, so an instance can be passed
 * wherever item content with an index is expected.
 */
class TraceBatchItemContent(
    private val items: List<Trace_product>,
    private val onSaveRequest: (Trace_product?) -> Unit,
    private val pickTraceProduct: Trace_product?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or get throws.
        val traceProduct = items[index]
        // The click lambda is rebuilt only when the callback or the row's product changes.
        val clickAction: () -> Unit = remember(onSaveRequest, traceProduct) { traceProductClickAction(onSaveRequest, traceProduct) }

        ListItem(
            modifier = with(lazyItemScope) {
                Modifier.clickable(onClick = clickAction).animateItem()
            },
            headlineContent = { traceProductHeadline(traceProduct) },
            supportingContent = {
                traceProductSupporting(traceProduct)
            },
            leadingContent = {
                traceProductLeading(traceProduct)
            },
            trailingContent = {
                // The check mark is only visible on the picked product
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_check_24),
                    tint = colorResource(id = R.color.green_v5),
                    modifier = Modifier.alpha(
                        if (pickTraceProduct?.id == traceProduct.id) 1f else 0f
                    )
                )
            },
            colors = ListItemDefaults.colors(
                containerColor = if (pickTraceProduct?.id == traceProduct.id)
                    colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                else colorResource(
                    id = R.color.white
                )
            ),
        )
    }
}
