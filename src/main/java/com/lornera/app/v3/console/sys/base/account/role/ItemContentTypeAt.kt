/*
 * Turns a per-item content-type lambda into an index lookup over items.
 */
package com.lornera.app.v3.console.sys.base.account.role

class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
