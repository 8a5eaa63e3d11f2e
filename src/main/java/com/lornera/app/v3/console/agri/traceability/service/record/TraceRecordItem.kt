package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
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
            modifier = with(scope) { Modifier.animateItem() },
            leadingContent = TraceRecordItemLeading(i, context),
            trailingContent = TraceRecordItemTrailing(item, context),
        )
    }
}

// The city of the row, or blank when the record has none
private fun TraceRecordItemHeadline(item: ScanList?): @Composable () -> Unit = {
    Text(text = item?.cityName.orEmpty(), maxLines = 1)
}

// Rank badge of the row (called inside a lambda: a class typed as a composable function is no Compose lambda itself)
private fun TraceRecordItemLeading(index: Int, context: Context): @Composable () -> Unit =
    { TraceRecordIndexContent(index, context).invoke() }

// Scan count and share of the row; nothing for a missing record
private fun TraceRecordItemTrailing(item: ScanList?, context: Context): (@Composable () -> Unit)? =
    item?.let { { TraceRecordPercentColumn(it, context).invoke() } }
