/*
 * Turns an item-based content-type function into an index-based one by looking up items[index].
 */
package com.lornera.app.v3.wemedia.flow

class UserItemsContentType(private val contentType: (item: Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
