/*
 * Renders the goods entry at the given index as a clickable GoodsItem, and hands the tapped entry
 * to onPick when a callback is given.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.GroupListModel

@Composable
internal fun GoodsListItem(
    scope: LazyItemScope,
    index: Int,
    items: List<GroupListModel.ContentBean>,
    onPick: ((GroupListModel.ContentBean) -> Unit)?
) {
    val item = items[index]
    GoodsItem(
        item,
        Modifier.clickable {
            // A null onPick makes taps do nothing.
            onPick?.invoke(item)
        }
    )
}
