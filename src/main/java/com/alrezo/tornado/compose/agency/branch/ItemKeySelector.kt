/*
 * Returns the key function's result for the element at a given index.
 */
package com.alrezo.tornado.compose.agency.branch

class ItemKeySelector(private val key: ((Any?) -> Any), private val list: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])
}
