/*
 * Renders one Overview as a locked row of the reorderable list, with OverviewEditSheetB as its
 * content. The State holders are passed on unread, so their values are read inside the sheet
 * rather than here.
 */
package com.lornera.app.v3.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.Overview
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import com.lornera.app.v3.console.home.UserOverviewModel

/**
 * The constructor takes hideOverviews before showOverviews, the reverse of OverviewEditItem, so
 * named arguments keep the two from being swapped.
 */
class OverviewEditItemAlt(
    private val items: List<Overview>,
    private val reorderableState: ReorderableLazyListState,
    private val viewModel: UserOverviewModel,
    private val hideOverviews: State<List<Overview>?>,
    private val showOverviews: State<List<Overview>?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Items in this list are not draggable
        scope.ReorderableItem(reorderableState, item.id?:"empty", enabled = false) {
            OverviewEditSheetB(item, viewModel, hideOverviews, showOverviews)
        }
    }
}
