/*
 * Turns an item-based content-type function into an index-based lookup over a fixed list.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

private class ItemContentTypeProvider(private val contentType: (Any?) -> Any?, private val items: List<*>) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
