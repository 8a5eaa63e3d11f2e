/*
 * Turns the key function over items into a lookup by index, and an index outside items throws.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

private class ItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
