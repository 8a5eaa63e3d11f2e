/*
 * Destroys whatever chart WebView the holder contains when the effect is disposed; an empty holder
 * is skipped.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.DisposableEffectResult
import com.jalvolix.echartsandroid.EChartsWebView
import kotlin.jvm.internal.Ref

private class AssessmentEchartsDisposable(
	private val echarts: Ref.ObjectRef<EChartsWebView?>
) : DisposableEffectResult {
	override fun dispose() {
		echarts.element?.destroy()
	}
}
