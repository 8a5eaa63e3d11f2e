/*
 * When a Compose DisposableEffect ends, turns edge-to-edge drawing back on for the host activity,
 * using a light system-bar style whose scrims are both transparent. If the context resolves to no
 * activity, dispose does nothing.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context
import android.graphics.Color

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult

import com.lornera.myktx.getActivity

class EdgeToEdgeOnDispose(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        context.getActivity()?.apply {
            enableEdgeToEdge(
                SystemBarStyle.light(
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                )
            )
        }
    }
}
