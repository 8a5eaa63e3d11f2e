/*
 * Adapts a per-item content type function to the index-based lookup a lazy list asks for.
 */
package com.alrezo.tornado.compose.wemedia.article

class ContentTypeLookup(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
