package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the (userID, status) pairs that belong to this item's user.
class UserInfoFilterCollector<T>(val collector: FlowCollector<T>, val modelDelegate: State<EinsteinContentListModel.ContentBean>) : FlowCollector<T> {
    /**
     * Values must be Pair with an Int first element, otherwise the casts throw; null values are
     * dropped.
     */
    override suspend fun emit(value: T) {
        val pair = value as Pair<*, *>?
        if (pair != null && (pair.first as Int) == readUserInfoBean(modelDelegate)!!.userID) {
            collector.emit(value)
        }
    }
}
