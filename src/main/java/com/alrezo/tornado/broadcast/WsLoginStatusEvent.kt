/*
 * Holds a status, token, optional LoginStatusClient and eventType defaulting to NAME; the
 * companion offers one process-wide flow and LiveData of LoginStatusClient.
 */
package com.alrezo.tornado.broadcast

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

data class WsLoginStatusEvent(
    val status: Int,
    val token: String,
    val data: LoginStatusClient? = null,
    val eventType: String = NAME
) {
    companion object {
        const val NAME = "loginStatusEvent"
        val eventFlow = MutableSharedFlow<LoginStatusClient>()
        val eventLiveData = MutableLiveData<LoginStatusClient>()

    }
}
