package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.UserBean

import kotlinx.coroutines.flow.FlowCollector

// Stores the new fan count on the shown user and passes the count on.
private class XcUserHomeMapCollector<T>(
    private val collector: FlowCollector<T>,
    private val userState: State<UserBean.Content?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The pair is (user id, fan count); either side may be null.
        val item = value as Pair<Int?, Int?>
        // With no loaded user the count is still forwarded, just not stored.
        userState.value?.apply {
            fansStats = item.second
        }
        // Only the count goes downstream, so T must match the count's type at the receiving end.
        collector.emit(item.second as T)
    }
}
