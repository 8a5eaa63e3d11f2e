/*
 * Adds one SingleGoodsItem row, padded 10.dp on each side, to a lazy list for every search result,
 * in list order.
 */
package com.alrezo.tornado.compose.agency

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.model.bean.GroupListModel

fun LazyListScope.agencyDiscoverSearchItems(items: List<GroupListModel.ContentBean>) {
    // An empty list adds no rows.
    items(items) {
        SingleGoodsItem(Modifier.padding(horizontal = 10.dp), it)
    }
}
