package com.alrezo.tornado.compose.console.agri.traceability.service.batch

/**
 * Content type lambda for an indexed list: reads the item at [index] and reports no content type.
 */
class ItemsIndexedTypeLambda(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is kept so an out-of-range index still throws, as the key lambda does.
        items[index]
        return null
    }
}
