/*
 * Turns an item-based content-type function into a lookup by list index.
 */
package com.lornera.app.v3.wemedia.mine

class XcMyHistoriesScreenContentTypeAt(private val contentType: (item: Any?) -> Any?, private val items: List<*>) : Function1<Int, Any?> {
    /**
     * An index outside items throws before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
