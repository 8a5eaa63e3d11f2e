/*
 * Used as a Compose DisposableEffect result, it unregisters both observers from their sources when
 * disposed.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.sse.LoginStatusClient
import com.lornera.app.http.sse.LoginStatusSSE

class LoginStatusDisposable(private val lifecycleOwner: LifecycleOwner,
                            private val observer: LivePreviewLifecycleObserver,
                            private val loginStatusObserver: (LoginStatusClient) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // This must be the same function instance that was registered, since LiveData removes
        // observers by equality.
        LoginStatusSSE.statusLiveData.removeObserver(loginStatusObserver)
    }

}
