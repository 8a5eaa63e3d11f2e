/*
 * A flow collector that calls loadMore on every emitted true and ignores every false.
 */
package com.alrezo.tornado.compose.helper

import kotlinx.coroutines.flow.FlowCollector

/**
 * 滚动到底部的搜集器
 */
private class BottomReachedCollector<T>(
    private val loadMore: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Consecutive true values each trigger loadMore, because nothing here filters repeats.
        if (value) {
            loadMore()
        }
    }
}
