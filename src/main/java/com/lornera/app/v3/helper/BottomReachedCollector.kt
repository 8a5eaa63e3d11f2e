/*
 * Flow collector that calls loadMore once for each true emission and ignores false values.
 */
package com.lornera.app.v3.helper

import kotlinx.coroutines.flow.FlowCollector

class BottomReachedCollector(
    private val loadMore: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            loadMore()
        }
    }
}
