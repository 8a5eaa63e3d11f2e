/*
 * Builds the item-content lambda for a reorderable lazy list of address entries: each index
 * fetches its entry and renders ReleaseItemContent inside a ReorderableItem, sharing orderTagState
 * across all rows.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

private fun IndexedItemContent(
    items: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    reorderState: ReorderableLazyListState,
    orderTagState: State<Long>
): @Composable LazyItemScope.(Int) -> Unit
{
    return { index ->
        val content = items[index]

        // localUUID identifies the row to reorderState, so it should match the key the lazy list
        // uses for this item.
        ReorderableItem(reorderState, content.localUUID, modifier = Modifier.animateItem()) {
            ReleaseItemContent(content, index, orderTagState)
        }
    }
}
