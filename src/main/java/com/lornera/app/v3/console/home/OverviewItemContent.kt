/*
 * Renders one row of a reorderable lazy list. The invoke extension is called inside a
 * LazyItemScope with an index. It takes that overview from the list and wraps its OverviewItemRow
 * in a ReorderableItem tied to the shared reorder state.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.Overview
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class OverviewItemContent(
    private val items: List<Overview>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: UserOverviewModel,
    private val showOverviews: State<List<Overview>?>,
    private val hideOverviews: State<List<Overview>?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val overview = items[index]
        // An overview without an id falls back to the key "empty".
        ReorderableItem(reorderableState, key = overview.id ?: "empty") { isDragging ->
            OverviewItemRow(
                overview,
                viewModel,
                showOverviews,
                hideOverviews
            )
        }
    }
}
