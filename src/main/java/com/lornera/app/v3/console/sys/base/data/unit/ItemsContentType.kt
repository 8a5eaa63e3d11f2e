/*
 * Turns a per-item content-type function into an index lookup over a fixed list of items.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import kotlin.jvm.functions.Function1

class ItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
