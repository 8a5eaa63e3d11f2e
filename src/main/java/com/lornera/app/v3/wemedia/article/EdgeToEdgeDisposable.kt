/*
 * Result for a Compose DisposableEffect. On disposal, it applies light edge-to-edge bars with both
 * scrims set to colour 0 (transparent), if the context resolves to an activity.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import com.lornera.myktx.getActivity

/**
 * 离开页面时重新启用浅色系统栏的沉浸式样式
 */
class EdgeToEdgeDisposable(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        getActivity(context)?.enableEdgeToEdge(SystemBarStyle.light(0, 0))
    }
}
