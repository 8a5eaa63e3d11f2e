package com.alrezo.tornado.compose.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * `Flow.filter` collector: passes on only the pairs whose first value is
 * the given user's id.
 */
class BuildUserItemFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val user: UserBean.Content,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val pair = value as Pair<Int, Int>
        // The unchecked cast fails at runtime if the upstream emits anything other than a Pair
        // with an Int first value.
        if (pair.first == user.userID) collector.emit(value)
    }
}
