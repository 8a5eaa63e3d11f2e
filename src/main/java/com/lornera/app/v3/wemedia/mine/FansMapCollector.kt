/*
 * Turns a (userId, fans) pair into its fans count, ignoring the id, and stores it in the user bean
 * before forwarding it downstream. A null value throws at the !!, so upstream must remove nulls,
 * as FansFilterCollector does.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.flow.FlowCollector

class FansMapCollector(
    private val collector: FlowCollector<Int?>,
    private val user: State<UserBean.Content?>,
) : FlowCollector<Pair<Int, Int>?> {
    override suspend fun emit(value: Pair<Int, Int>?) {
        val (_, fansCount) = value!!
        user.value?.fansStats = fansCount
        collector.emit(fansCount)
    }
}
