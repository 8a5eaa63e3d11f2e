/*
 * Renders one Overview as a draggable row of a reorderable lazy list, with OverviewEditSheetA as
 * its content and the item's id as its key.
 */
package com.lornera.app.v3.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.Overview
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import com.lornera.app.v3.console.home.UserOverviewModel

class OverviewEditItem(
    private val items: List<Overview>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: UserOverviewModel,
    private val showOverviews: State<List<Overview>?>,
    private val hideOverviews: State<List<Overview>?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Items without an id fall back to a fixed key
        scope.ReorderableItem(reorderableState, item.id?:"empty") {
            // Reading both states' values here makes this row recompose whenever either list
            // changes, and the sheet gets plain lists.
            OverviewEditSheetA(item, viewModel, showOverviews.value, hideOverviews.value)
        }
    }
}
