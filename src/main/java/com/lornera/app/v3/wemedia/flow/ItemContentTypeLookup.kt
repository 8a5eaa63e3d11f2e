/*
 * Maps a list index to its item's content type through contentType(items[p1]).
 */
package com.lornera.app.v3.wemedia.flow

class ItemContentTypeLookup(val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
