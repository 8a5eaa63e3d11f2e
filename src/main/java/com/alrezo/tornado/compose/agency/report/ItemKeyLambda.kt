/*
 * Turns an item-based key function into an index-based one by applying it to the list element at
 * that index.
 */
package com.alrezo.tornado.compose.agency.report

class ItemKeyLambda(
    val key: (Any?) -> Any?,
    val items : List<*>
) : (Int) -> Any?{
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }

}
