/*
 * Maps an index to key(items[index]); an index outside items throws IndexOutOfBoundsException.
 */
package com.alrezo.tornado.compose.agency.branch

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
