/*
 * Renders one row of a reorderable lazy list: for a given index it wraps that bean's row in a
 * ReorderableItem keyed by the bean's localUUID, passing the shared order state down to the row.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.alrezo.tornado.model.bean.EinsteinContentListModel

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class ReorderableItemContent(
    private val items: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    private val reorderState: ReorderableLazyListState,
    private val orderTag: State<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val bean = items[index]
        scope.ReorderableItem(
            state = reorderState,
            key = bean.localUUID,
            modifier = with(scope) { Modifier.animateItem() }
        ) { isDragging ->
            ReorderItemRow(bean, index, orderTag)
        }
    }
}
