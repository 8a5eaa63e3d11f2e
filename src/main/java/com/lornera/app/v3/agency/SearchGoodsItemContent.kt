/*
 * Renders one search result in a lazy list: given an index, it draws that item from the supplied
 * list as a horizontally padded SingleGoodsItem.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.model.bean.GroupListModel

class SearchGoodsItemContent(
    private  val items : List<GroupListModel.ContentBean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope,index: Int) {
        val bean = items[index]
        SingleGoodsItem(Modifier.padding(horizontal = 10.dp), bean)
    }
}
