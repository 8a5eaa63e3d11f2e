/*
 * Renders the collection item at a lazy-list index, handing it to BuildArticleTinyItem with the
 * scope's item animation modifier.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.CollectionList

class XcMyCollectionItemContent(val items: List<CollectionList>) :
    @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val list = items[index]
        // animateItem is a LazyItemScope member extension, so it is only reachable inside
        // with(scope); an out-of-range index throws before anything is drawn.
        BuildArticleTinyItem(list, with(scope) { Modifier.animateItem() })
    }
}
