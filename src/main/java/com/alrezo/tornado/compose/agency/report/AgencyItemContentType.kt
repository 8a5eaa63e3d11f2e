/*
 * Applies contentType to the item at a given index; an index outside items throws.
 */
package com.alrezo.tornado.compose.agency.report

class AgencyItemContentType <T: Any>(private val contentType: (item: T) -> Any?,private val items: List<T> ) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))

    }
}
