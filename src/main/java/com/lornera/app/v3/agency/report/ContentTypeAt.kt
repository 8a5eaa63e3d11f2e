/*
 * Turns a per-item content-type function into an index lookup, so index must lie within items.
 */
package com.lornera.app.v3.agency.report

class ContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
