/*
 * Renders one cell of a reorderable permission grid: the Permission at the given index is wrapped
 * in a ReorderableItem keyed by its id, and drawing is handed to SecondPermissionItemContent along
 * with the shared state and the drag flag.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.console.Permission
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

class ConsoleScreenItemContent(
    val items: List<Permission>,
    val reorderableLazyGridState: ReorderableLazyGridState,
    val widthPerItemDp: Float,
    val viewModel: ConsoleViewModel,
    val localConsoleHomePerms: State<List<Permission>>,
    val thisBox: BoxScope
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // The index must lie in 0 until items.size, or this lookup throws.
        val permission = items[index]

        // Keying by id lets the drag state follow a permission as it moves, so ids must be unique
        // within items.
        lazyGridItemScope.ReorderableItem(reorderableLazyGridState, key = permission.id) { isDragging ->
            SecondPermissionItemContent(
                widthPerItemDp,
                viewModel,
                localConsoleHomePerms,
                permission,
                reorderableLazyGridState,
                thisBox
            ).invoke(this, isDragging)
        }
    }
}
