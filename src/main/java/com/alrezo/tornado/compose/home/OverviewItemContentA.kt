/*
 * Draws one draggable row of a lazy list of overviews. The list invokes this object with its item
 * scope and an index, and the row hands the overview, the view model and both the shown and hidden
 * overview states on to OverviewRowContent3.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.Overview
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class OverviewItemContentA(
    private val items: List<Overview>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: UserOverviewModel,
    private val showOverviews: State<List<Overview>>,
    private val hideOverviews: State<List<Overview>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val overview = items[index]
        // The overview id is the reorder key, and a missing id falls back to a fixed string.
        scope.ReorderableItem(reorderableState, overview.id ?: "empty") { isDragging ->
            OverviewRowContent3(
                overview,
                viewModel,
                showOverviews,
                hideOverviews
            )
        }
    }
}
