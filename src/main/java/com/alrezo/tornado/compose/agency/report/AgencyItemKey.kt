/*
 * Turns an index into a non-null key by applying key to items[index].
 */
package com.alrezo.tornado.compose.agency.report

class AgencyItemKey<T: Any>(private val key: (item: T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
