/*
 * Passes a flow value on only when its Int first element equals the current model's userID.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.EinsteinContentListModel

import kotlinx.coroutines.flow.FlowCollector

class UserInfoItemFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val modelState: State<EinsteinContentListModel.ContentBean?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not such a Pair fails these casts, and a null model throws below.
        val userID = (value as Pair<*, *>).first as Int
        if (userID == modelState.value!!.userID) {
            collector.emit(value)
        }
    }
}
