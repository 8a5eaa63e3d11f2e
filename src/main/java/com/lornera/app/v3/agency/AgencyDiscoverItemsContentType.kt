/*
 * Turns a per-item content-type function into an index-based one through items[index].
 */
package com.lornera.app.v3.agency

class AgencyDiscoverItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
