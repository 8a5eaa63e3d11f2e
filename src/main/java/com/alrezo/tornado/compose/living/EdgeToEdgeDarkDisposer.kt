/*
 * Compose disposal result that re-applies edge-to-edge on the hosting activity, with a transparent
 * dark navigation bar, when its effect leaves composition.
 */
package com.alrezo.tornado.compose.living

import android.content.Context
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import com.lornera.myktx.getActivity

class EdgeToEdgeDarkDisposer(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        // Skipped entirely when getActivity returns null.
        context.getActivity()?.enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }
}
