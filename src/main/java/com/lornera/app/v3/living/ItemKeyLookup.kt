/*
 * The same index-to-item lookup, but it returns the key function's result for that item.
 */
package com.lornera.app.v3.living

internal class ItemKeyLookup(
    private val key: ((item: Any) -> Any),
    private val items: List<Any>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    operator fun invoke(i: Int): Any = key(items[i])
}
