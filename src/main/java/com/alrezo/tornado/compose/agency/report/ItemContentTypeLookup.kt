/*
 * Maps an index to a content type by applying contentType to items[index].
 */
package com.alrezo.tornado.compose.agency.report

private class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (index: Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
