/*
 * Turns an item-based content-type function into an index-based lookup over items.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("messageItemContentType")
internal fun messageItemContentType(
    contentType: (Any?) -> Any?,
    items: List<Any?>
): (Int) -> Any? = { contentType(items[it]) }
