/*
 * Destroys the new trends chart WebView found in the holder on dispose, or does nothing when it is
 * empty.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.DisposableEffectResult
import com.jalvolix.echartsandroid.EChartsWebView
import kotlin.jvm.internal.Ref

private class NewTrendsEchartsDisposable(
	private val echarts: Ref.ObjectRef<EChartsWebView?>
) : DisposableEffectResult {
	override fun dispose() {
		echarts.element?.destroy()
	}
}
