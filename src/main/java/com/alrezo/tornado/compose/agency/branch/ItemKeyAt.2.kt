/*
 * Turns a per-item key function into an index lookup returning key(items[index]).
 */
package com.alrezo.tornado.compose.agency.branch

class ItemKeyAt(
    private val key: kotlin.Function1<Any?, Any>,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
