/*
 * Adapts a per-item content-type function into an index-based lookup over a list.
 */
package com.lornera.app.v3.wemedia.release

private class ItemContentTypeLookup(
    val contentType: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
