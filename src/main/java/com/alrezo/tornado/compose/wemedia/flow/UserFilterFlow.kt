package com.alrezo.tornado.compose.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the upstream pairs that the collector accepts for the given user.
class UserFilterFlow(private val upstream: Flow<Pair<Int, Int>>, private val user: UserBean.Content) : Flow<Pair<Int, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        // Each collection builds its own wrapper and collects upstream again, so separate
        // collectors never share filtering state.
        upstream.collect(UserFilterCollector(collector, user))
    }
}
