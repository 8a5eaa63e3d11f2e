/*
 * Index-based content type that applies the per-item function to items[index].
 */
package com.lornera.app.v3.agency

class AgencySearchItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
