package com.lornera.app.v3.wemedia.flow

/**
 * Always returns null, and throws when index is outside items.
 */
class IndexedItemContentType(
    private val items: List<Any?>
) : (index: Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the lookup only checks the index
        items[index]
        return null
    }
}
