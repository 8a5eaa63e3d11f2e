/*
 * Returns a lazy-list item lambda that draws the element at the given index as a goods item with
 * 10dp side padding.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.model.bean.GroupListModel

fun agencyDiscoverItemContent(
    items: List<Any?>,
): @Composable LazyItemScope.(Int) -> Unit = {
    val bean = items[it] as GroupListModel.ContentBean
    SingleGoodsItem(bean = bean, modifier = Modifier.padding(horizontal = 10.dp))
}
