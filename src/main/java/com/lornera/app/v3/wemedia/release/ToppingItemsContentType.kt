/*
 * Maps a numeric list index to the content type of the item at that index; an index outside items
 * throws.
 */
package com.lornera.app.v3.wemedia.release

/**
 * Toping按钮的contentType被包装进去.
 *
 */
class ToppingItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Any) -> Any? {
    override fun invoke(i: Any): Any? = contentType(items[(i as Number).toInt()])
}
