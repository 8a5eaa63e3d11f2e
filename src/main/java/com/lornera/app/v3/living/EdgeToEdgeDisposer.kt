/*
 * When the effect is disposed, re-applies edge-to-edge display to the activity behind the context,
 * with a transparent dark navigation bar style.
 */
package com.lornera.app.v3.living

import android.content.Context
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import com.lornera.myktx.getActivity

private class EdgeToEdgeDisposer(
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        val activity = context.getActivity()
        // A context with no activity behind it skips the reset without error.
        if (activity != null) {
            activity.enableEdgeToEdge(
                navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            )
        }
    }
}
