/*
 * Returns the content type that contentType gives for the item at an index; an out-of-range index
 * throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

class ItemsContentTypeFunction<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
