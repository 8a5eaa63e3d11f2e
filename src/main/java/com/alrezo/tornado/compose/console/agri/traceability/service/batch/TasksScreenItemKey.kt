/*
 * Adapts an (index, task) key function to the index-only key form a lazy list expects, looking the
 * task up in items.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask

class TasksScreenItemKey(private val key: (index: Int, item: SimpleAgriTask) -> Any, private val items: List<SimpleAgriTask>): (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
