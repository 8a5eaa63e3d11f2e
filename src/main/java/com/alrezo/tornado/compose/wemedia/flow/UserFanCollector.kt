/*
 * Wraps another FlowCollector of Int pairs and forwards a pair only when its first element equals
 * this user's userID. Every other pair is dropped without being emitted.
 */
package com.alrezo.tornado.compose.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只转发属于该用户的关注状态变化
 */
class UserFanCollector(
    private val collector: FlowCollector<Pair<Int, Int>>,
    private val user: UserBean.Content
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        if (value.first == user.userID) {
            collector.emit(value)
        }
    }
}
