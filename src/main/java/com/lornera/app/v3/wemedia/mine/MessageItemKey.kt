/*
 * Turns an item-based key function into an index-based lookup over items.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("messageItemKey")
internal fun messageItemKey(
    key: (Any?) -> Any?,
    items: List<Any?>
): (Int) -> Any? = { key(items[it]) }
