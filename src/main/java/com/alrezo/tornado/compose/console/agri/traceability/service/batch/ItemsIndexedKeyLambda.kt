package com.alrezo.tornado.compose.console.agri.traceability.service.batch

/**
 * Key lambda for an indexed list: returns the key for the item at [index].
 */
class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Indexes items directly, so an index outside the list throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
