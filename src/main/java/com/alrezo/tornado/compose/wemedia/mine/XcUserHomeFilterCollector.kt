package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the updates that belong to the user shown on this page.
private class XcUserHomeFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: XcUserHomeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: values must be Pair<Int, Int> keyed by user id, or this throws
        // ClassCastException.
        val item = value as Pair<Int, Int>
        // Updates for any other user are dropped, so only the shown page reacts.
        if (item.first == viewModel.userId) {
            collector.emit(value)
        }
    }
}
