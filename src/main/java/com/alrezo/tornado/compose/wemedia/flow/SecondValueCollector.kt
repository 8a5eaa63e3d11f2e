package com.alrezo.tornado.compose.wemedia.flow

import kotlinx.coroutines.flow.FlowCollector

// Forwards the second component of each received pair.
class SecondValueCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Pair throws ClassCastException here; the Int type arguments are
        // erased and not checked.
        collector.emit((value as Pair<Int, Int>).second)
    }
}
