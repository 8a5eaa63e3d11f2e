/*
 * Passes on only non-null values, cast to Pair, whose first element cast to Int equals this user's
 * userID; all other values are dropped.
 */
package com.lornera.app.v3.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.flow.FlowCollector

class UserFanStateFilterCollector<T>(private val collector: FlowCollector<T>, private val user: UserBean.Content) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let {
            (it as Pair<*, *>)
            if (it.first as Int == user.userID) {
                collector.emit(it as T)
            }
        }
    }
}
