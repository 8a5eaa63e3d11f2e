/*
 * Turns a key function of index and item into an index-only key lookup.
 */
package com.alrezo.tornado.compose.wemedia.release

class ItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
