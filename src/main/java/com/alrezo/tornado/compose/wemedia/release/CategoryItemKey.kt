/*
 * Turns a key provider that takes an index and a category into the grid's index-only key function
 * by looking up items[index].
 */
package com.alrezo.tornado.compose.wemedia.release

import com.alrezo.tornado.model.bean.xc.XcCategory

class CategoryItemKey(
    private val keyProvider: (Int, XcCategory) -> Any,
    private val items: List<XcCategory>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keyProvider(index, items[index])
    }
}
