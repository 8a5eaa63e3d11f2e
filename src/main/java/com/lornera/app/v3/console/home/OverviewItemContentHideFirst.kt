/*
 * Does the same row rendering as OverviewItemContent, but the rows cannot be dragged. Each indexed
 * overview is passed to OverviewItemRowSwapped, with the hide state placed ahead of the show
 * state, matching the constructor order.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.Overview
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class OverviewItemContentHideFirst(
    private val items: List<Overview>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: UserOverviewModel,
    private val hideOverviews: State<List<Overview>?>,
    private val showOverviews: State<List<Overview>?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val overview = items[index]
        // enabled = false turns off dragging for this row, and a null id falls back to the key
        // "empty".
        ReorderableItem(reorderableState, key = overview.id ?: "empty", enabled = false) { isDragging ->
            OverviewItemRowSwapped(
                overview,
                viewModel,
                hideOverviews,
                showOverviews
            )
        }
    }
}
