package com.alrezo.tornado.compose.wemedia.flow

/**
 * Maps a row index to its `contentType` by applying the content type
 * selector to the item at that index.
 */
class BuildSearchInfoContentType(
    private val contentTypeFor: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Equal content types let the lazy list reuse compositions between those rows.
     */
    override fun invoke(index: Int): Any? = contentTypeFor(items[index])
}
