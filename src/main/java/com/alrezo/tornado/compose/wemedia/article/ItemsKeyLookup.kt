/*
 * Turns a per-item key function into a lookup by index over items.
 */
package com.alrezo.tornado.compose.wemedia.article

private class ItemsKeyLookup(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
