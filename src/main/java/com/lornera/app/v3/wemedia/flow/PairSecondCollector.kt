/*
 * Passes each Int pair on to the wrapped collector, keeping only its second value, cast to T.
 */
package com.lornera.app.v3.wemedia.flow

import kotlinx.coroutines.flow.FlowCollector

class PairSecondCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        this.collector.emit(value.second as T)
    }
}
