/*
 * Exposes only the second value of each upstream integer pair, re-collecting upstream on every
 * collect call.
 */
package com.alrezo.tornado.compose.wemedia.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondValueFlow(private val upstream: Flow<Pair<Int, Int>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SecondValueCollector(collector))
    }
}
