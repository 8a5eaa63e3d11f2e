/*
 * Wraps a downstream collector and passes on only non-null (userId, value) pairs whose first
 * element equals the view model's userId. Null values and other users' pairs are dropped without
 * notice.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.coroutines.flow.FlowCollector

class FansFilterCollector(
    private val collector: FlowCollector<Pair<Int, Int>?>,
    private val viewModel: XcUserHomeViewModel,
) : FlowCollector<Pair<Int, Int>?> {
    override suspend fun emit(value: Pair<Int, Int>?) {
        if (value != null) {
            if (value.first == viewModel.userId) {
                collector.emit(value)
            }
        }
    }
}
