/*
 * Adapts a per-item key function to an index lookup; index must be within items.
 */
package com.alrezo.tornado.compose.wemedia.article

class ItemKeyLookup(
    private val key: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
