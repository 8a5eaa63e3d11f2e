package com.alrezo.tornado.compose.console.root.advance.console.tenants

/**
 * Maps an index to key(items[index]), so every item needs a non-null key.
 */
class ItemKeyFunction(
    private val key: (item: Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
