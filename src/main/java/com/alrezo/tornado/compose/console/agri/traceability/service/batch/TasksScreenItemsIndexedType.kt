/*
 * Gives every index a null content type; reading items[index] first makes an out-of-range index
 * throw.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class TasksScreenItemsIndexedType(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
