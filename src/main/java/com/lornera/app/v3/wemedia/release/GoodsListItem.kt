/*
 * Renders one goods entry of a lazy list by index and passes taps to onPick.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.GroupListModel

@Composable
fun LazyItemScope.GoodsListItem(
    items: List<GroupListModel.ContentBean>,
    index: Int,
    onPick: ((GroupListModel.ContentBean) -> Unit)?
) {
    val data = items[index]
    // A null onPick leaves the item clickable, but taps do nothing.
    GoodsItem(data, modifier = Modifier.clickable { onPick?.invoke(data) })
}
