/*
 * Turns a per-item key function into a lookup by index over a list.
 */
package com.alrezo.tornado.compose.wemedia.release

private class GoodsListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
