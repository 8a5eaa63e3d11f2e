/*
 * Undoes the registrations made for the live video screen when the Compose effect that returns it
 * is disposed. The lifecycle observer is removed from the owner's lifecycle, and a login-status
 * callback is removed from LoginStatusSSE.statusLiveData.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lornera.app.http.sse.LoginStatusClient
import com.lornera.app.http.sse.LoginStatusSSE

internal class LiveVideoScreenWithAlivcLiveDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LiveVideoScreenWithAlivcLiveObserver,
    private val loginStatusObserver: (LoginStatusClient) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        LoginStatusSSE.statusLiveData.removeObserver(Observer(loginStatusObserver))
    }
}
