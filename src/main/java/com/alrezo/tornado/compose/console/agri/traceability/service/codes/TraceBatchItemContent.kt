/*
 * Renders one row of a lazy list of trace batches, chosen by index. The row is a ListItem whose
 * headline and trailing parts come from TraceBatchHeadline and TraceBatchTrailing. A click hands
 * the batch to onSaveRequest, and the background is lightly tinted green when the row's id matches
 * the picked batch, otherwise white.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

private class TraceBatchItemContent(
    private val items: List<Trace_batch>,
    private val onSaveRequest: (Trace_batch) -> Unit,
    private val pickTraceBatch: Trace_batch?
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items; an out-of-range index throws.
        val traceBatch = items[index]
        ListItem(
            headlineContent = TraceBatchHeadline(traceBatch),
            modifier = with(receiver = scope) {
                with(receiver = Modifier) {
                    // Keyed on the callback and the batch, so the click action is rebuilt only
                    // when either of them changes.
                    val action = remember(onSaveRequest, traceBatch) {
                        TraceBatchSaveAction(
                            onSaveRequest,
                            traceBatch
                        )
                    }
                    // animateItem needs the LazyItemScope receiver, which the outer with supplies.
                    return@with clickable(onClick = action).animateItem()
                }
            },
            trailingContent = TraceBatchTrailing(
                pickTraceBatch,
                traceBatch
            ),
            colors = ListItemDefaults.colors(
                containerColor = if (pickTraceBatch?.id == traceBatch.id) colorResource(
                    R.color.green_v5
                ).copy(0.1f) else colorResource(R.color.white)
            )
        )
    }
}
