/*
 * Maps a list index to a key by applying key to that item.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal class TinyItemsKeyLookup(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {

    override fun invoke(p1: Int): Any = key(items[p1])

}
