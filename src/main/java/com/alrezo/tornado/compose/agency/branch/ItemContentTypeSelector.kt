/*
 * Looks up the element at an index and returns its contentType result.
 */
package com.alrezo.tornado.compose.agency.branch

class ItemContentTypeSelector(
    private val contentType: ((Any?) -> Any?),
    private val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(list[index])
}
