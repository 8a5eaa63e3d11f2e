/*
 * Turns a per-item contentType function into an index lookup by applying it to items[index].
 */
package com.alrezo.tornado.compose.agency.branch

class ItemContentTypeAt(
    private val contentType: kotlin.Function1<Any?, Any?>,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
