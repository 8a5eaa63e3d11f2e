package com.lornera.app.v3.console.agri.traceability.service.record

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import com.lornera.app.http.model.api.agri.trace.ScanList

/**
 * Each call renders one row of a lazy list.
 */
class TraceRecordItem(private val items: List<ScanList?>, private val context: Context) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index must be within items; entries may be null, so the headline and trailing
        // builders receive a nullable ScanList.
        val item = items[i]
        ListItem(
            headlineContent = TraceRecordItemHeadline(item),
            modifier = scope.animateItem(),
            leadingContent = TraceRecordItemLeading(i, context),
            trailingContent = TraceRecordItemTrailing(item, context),
        )
    }
}
