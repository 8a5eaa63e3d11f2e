/*
 * Maps a list index to the content type of that item; an index outside the list throws.
 */
package com.lornera.app.v3.console.agri.traceability.base

class ItemContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
