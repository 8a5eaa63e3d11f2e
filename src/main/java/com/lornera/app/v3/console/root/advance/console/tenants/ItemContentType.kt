/*
 * Adapts a per-item content-type function into a lookup by list index.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

internal class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Looks the item up by position, then applies the content-type function to it.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
