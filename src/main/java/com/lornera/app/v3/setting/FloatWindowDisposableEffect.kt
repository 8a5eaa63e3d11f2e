/*
 * Returned from a DisposableEffect so that, when the effect is disposed, the float window
 * manager's click listener is unbound.
 */
package com.lornera.app.v3.setting

import androidx.compose.runtime.DisposableEffectResult
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager

class FloatWindowDisposableEffect(private val floatWindowManager: FloatWindowManager) : DisposableEffectResult {
    override fun dispose() {
        floatWindowManager.unbindClickLisenter()
    }
}
