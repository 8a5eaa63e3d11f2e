package com.alrezo.tornado.compose.wemedia.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * `Flow.map` collector: passes on the second value of each pair.
 */
class BuildUserItemMapCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val pair = value as Pair<Int, Any?>
        // The first value is dropped, so downstream sees only the second value, for example 1 from
        // Pair(7, 1).
        collector.emit(pair.second)
    }
}
