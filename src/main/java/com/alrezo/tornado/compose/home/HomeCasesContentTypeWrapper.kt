package com.alrezo.tornado.compose.home

// Maps a grid index to the content type of the item at that index.
class HomeCasesContentTypeWrapper<T>(private val contentType: (item: T) -> Any?, private val items: List<T>): (Int) -> Any? {
    /**
     * A null content type is allowed. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
