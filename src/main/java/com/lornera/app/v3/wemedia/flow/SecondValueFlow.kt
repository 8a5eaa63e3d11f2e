package com.lornera.app.v3.wemedia.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each pair of the source flow to its second value
class SecondValueFlow(private val source: Flow<Pair<Int, Int>>) : Flow<Int> {
    /**
     * Each collection starts a fresh collection of the source; an empty source completes without
     * emitting.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SecondValueCollector(collector))
    }
}
