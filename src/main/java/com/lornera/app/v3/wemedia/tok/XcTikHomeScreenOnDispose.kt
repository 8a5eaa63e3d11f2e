/*
 * Restores light edge-to-edge system bars on the hosting activity when a Compose disposable effect
 * ends.
 */
package com.lornera.app.v3.wemedia.tok

import android.content.Context

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult

import com.lornera.myktx.getActivity

class XcTikHomeScreenOnDispose(
    private val context: Context,
) : DisposableEffectResult {

    override fun dispose() {
        // Does nothing when no activity can be found from the context.
        context.getActivity()?.enableEdgeToEdge(SystemBarStyle.light(0, 0))
    }

}
