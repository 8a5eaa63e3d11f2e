/*
 * Returns the content type of the item at a given list index by passing that item to the supplied
 * function.
 */
package com.lornera.app.v3.console.root.advance.console.packages

private class PackagesItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(it: Int): Any? = contentType(items[it])
}
