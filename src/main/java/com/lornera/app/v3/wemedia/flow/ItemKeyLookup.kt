/*
 * Maps a list index to its item's key by calling key on items[p1].
 */
package com.lornera.app.v3.wemedia.flow

class ItemKeyLookup(val key: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
