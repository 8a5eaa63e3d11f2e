/*
 * Draws one row of a lazy list of overviews inside a ReorderableItem with dragging turned off, so
 * this row cannot be dragged by the user. The hidden and shown overview states are passed to
 * OverviewRowContent6 in that order.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.Overview
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class OverviewItemContentB(
    private val items: List<Overview>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: UserOverviewModel,
    private val hideOverviews: State<List<Overview>>,
    private val showOverviews: State<List<Overview>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws.
        val overview = items[index]
        scope.ReorderableItem(reorderableState, overview.id ?: "empty", enabled = false) { isDragging ->
            OverviewRowContent6(
                overview,
                viewModel,
                hideOverviews,
                showOverviews
            )
        }
    }
}
