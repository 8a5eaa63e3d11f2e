/*
 * Returned from a DisposableEffect, it removes the lifecycle observer from lifecycleOwner and the
 * login status observer from LoginStatusSSE.statusLiveData.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import com.alrezo.tornado.model.http.sse.LoginStatusClient
import com.alrezo.tornado.model.http.sse.LoginStatusSSE

class LiveVideoViewDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LiveVideoViewObserver,
    private val loginStatusObserver: (LoginStatusClient) -> Unit
): DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Removal only works if the same function reference is passed as was registered.
        LoginStatusSSE.statusLiveData.removeObserver(loginStatusObserver)
    }
}
