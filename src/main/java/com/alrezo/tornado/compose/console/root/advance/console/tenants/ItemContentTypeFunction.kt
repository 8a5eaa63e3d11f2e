package com.alrezo.tornado.compose.console.root.advance.console.tenants

/**
 * Turns a per-item content-type lambda into an index-based one that reads items[index].
 */
class ItemContentTypeFunction(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
