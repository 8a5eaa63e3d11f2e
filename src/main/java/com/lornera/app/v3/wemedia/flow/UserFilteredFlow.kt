/*
 * Wraps a pair flow so that each collect call collects the source again through a new
 * UserFilteredCollector, built from the downstream collector and the given user content; nothing
 * runs until collected.
 */
package com.lornera.app.v3.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFilteredFlow(
    private val source: Flow<Pair<Int, Int>>,
    private val user: UserBean.Content
) : Flow<Pair<Int, Int>> {

    // 重写collect方法，收集源数据流中的数据
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        // 创建UserFilteredCollector对象，过滤用户数据
        source.collect(UserFilteredCollector(collector, user))
    }
}
