/*
 * Adapts a per-item content-type function to an index-based lookup over a fixed item list, as lazy
 * lists expect.
 */
package com.lornera.app.v3.wemedia.mine

import com.alrezo.tornado.model.bean.CollectionList

class XcMyCollectionItemContentType(
    val contentType: (CollectionList) -> Any?,
    val items: List<CollectionList>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
