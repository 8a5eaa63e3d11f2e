/*
 * Holds a status, optional interval and eventType defaulting to NAME; its companion shares one
 * flow and LiveData of CustomMessageModel.
 */
package com.alrezo.tornado.broadcast

import androidx.lifecycle.MutableLiveData
import com.alrezo.tornado.tim.model.CustomMessageModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 拼团活动信息更新
 */
data class WsGroupBuyEvent(
    val status: Int,
    val interval: Long? = null,
    val eventType: String = NAME
) {
    companion object{
        const val NAME = "groupBuyEvent"
        /**
         * No replay or buffer, so values emitted while nothing collects are dropped.
         */
        val eventFlow = MutableSharedFlow<CustomMessageModel>()
        val eventLiveData = MutableLiveData<CustomMessageModel>()
    }
}
