/*
 * Renders one trace batch row in a lazy list. The item at the given index becomes an animated,
 * clickable column whose tap goes to the edit callback. The column holds a list item with headline
 * and supporting parts above a scrollable row of details. The headline receives the shared
 * coroutine scope, loading state, view model and a local valid flag seeded from batch.valid == 1.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.RowWithScroll
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import kotlinx.coroutines.CoroutineScope

internal class TraceBatchItemContent(
    private val items: List<Trace_batch>,
    private val nav2Edit: (Trace_batch) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceBatchViewModel,
    private val context: Context,
) {
    /**
     * @param index the index of the items
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexes directly, so an index outside items throws; callers must pass positions from
        // this same list.
        val batch = items[index]
        // Keyed on the batch and its valid value, so this flag resets when the item
        // recomposes with updated data.
        val validState = remember(batch, batch.valid) { mutableStateOf(batch.valid == 1) }

        Column(
            modifier = Modifier
                .animateItem()
                .clickable(onClick = remember(nav2Edit, batch) {
                    // Remembered per callback and batch, so the click handler instance stays the
                    // same across recompositions until either changes.
                    ClickToEdit(nav2Edit, batch)
                })
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListItem(
                headlineContent = TraceBatchHeadline(
                    batch = batch,
                    composeScope = composeScope,
                    loadingState = loadingState,
                    viewModel = viewModel,
                    validState = validState
                ),
                supportingContent = TraceBatchSupporting(
                    batch = batch
                ),
            )


            // The detail row sits below the list item and needs the context passed into this
            // class.
            RowWithScroll(content = TraceBatchRowContent(batch = batch, context = context))
        }

    }


}
