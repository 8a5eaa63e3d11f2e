/*
 * Turns a per-item key function into an index-based key lookup over the same item list.
 */
package com.lornera.app.v3.wemedia.mine

import com.alrezo.tornado.model.bean.CollectionList

class XcMyCollectionItemKey(
    val key: (CollectionList) -> Any,
    val items: List<CollectionList>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
