/*
 * Renders one reorderable cell of a lazy permission grid. Called with a grid item scope and an
 * index, it wraps SecondPermissionItemContent in a ReorderableItem bound to the shared reorderable
 * state, passing on the width, view model, state and box scope it was built with.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.console.Permission
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

class PermissionGridItem(
    private val items: List<Permission>,
    private val reorderableLazyGridState: ReorderableLazyGridState,
    private val widthPerItemDp: Float,
    private val viewModel: ConsoleViewModel,
    private val localConsoleHomePerms: State<*>,
    private val thisBox: BoxScope,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyGridItemScope, index: Int) = lazyItemScope.ReorderableItem(
        state = reorderableLazyGridState,
        key = items[index].id
    ) {
        SecondPermissionItemContent(
            widthPerItemDp = widthPerItemDp,
            viewModel = viewModel,
            localConsoleHomePerms = localConsoleHomePerms,
            permission = items[index],
            reorderableLazyGridState = reorderableLazyGridState,
            thisBox = thisBox,
        )
    }
}
