/*
 * Turns an item-key function into an index-key function by looking up items[index].
 */
package com.lornera.app.v3.wemedia.flow

class UserItemsKey(private val key: (item: Any?) -> Any, private val items: List<*>) : (Int) -> Any {

    override operator fun invoke(index: Int): Any = key(items[index])
}
