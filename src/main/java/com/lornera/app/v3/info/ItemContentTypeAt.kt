/*
 * Returns contentType applied to the item at the given list index.
 */
package com.lornera.app.v3.info

internal class ItemContentTypeAt(val contentType: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
