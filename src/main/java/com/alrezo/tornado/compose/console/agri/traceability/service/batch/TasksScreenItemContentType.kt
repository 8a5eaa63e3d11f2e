/*
 * Gives every task row the same null content type, and still indexes items, so an out-of-range
 * index throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

class TasksScreenItemContentType(private val items: List<SimpleAgriTask>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
