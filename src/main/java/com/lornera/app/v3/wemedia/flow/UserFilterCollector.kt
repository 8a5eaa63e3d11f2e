/*
 * Forwards a nullable Int pair only when its first value equals the user's userID. Null pairs and
 * pairs for other users are dropped.
 */
package com.lornera.app.v3.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean

import kotlinx.coroutines.flow.FlowCollector

/**
 *  事件过滤：筛选关注信息，只转发当前用户的事件
 */
class UserFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val user: UserBean.Content
) : FlowCollector<Pair<Int, Int>?> {
    override suspend fun emit(value: Pair<Int, Int>?) {
        value?.apply {
            if (first == user.userID) {
                // The whole pair, not just its status, is forwarded, cast to T.
                collector.emit(value as T)
            }
        }
    }
}
