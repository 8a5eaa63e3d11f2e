/*
 * Hands the downstream Int collector only the second value of each emitted pair, discarding the
 * first.
 */
package com.lornera.app.v3.wemedia.flow

import kotlinx.coroutines.flow.FlowCollector

class SecondValueCollector(private val collector: FlowCollector<Int>) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        collector.emit(value.second)
    }
}
