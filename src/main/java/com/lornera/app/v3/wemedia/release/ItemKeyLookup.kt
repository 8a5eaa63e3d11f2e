/*
 * Turns a per-item key function into an index-based lookup over items.
 */
package com.lornera.app.v3.wemedia.release

private class ItemKeyLookup(
    val key: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])

}
