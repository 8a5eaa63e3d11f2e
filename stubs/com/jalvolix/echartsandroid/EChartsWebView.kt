// Stand-in for EChartsWebView of the renamed ECharts wrapper (com.jalvolix.echartsandroid, not served): a WebView
// with one chart area; setOption hands the ECharts option JSON to the page, which draws it with the app's
// echarts.min.js asset when that asset is present. Work that needs the chart waits until the page has loaded.
package com.jalvolix.echartsandroid

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

class EChartsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    private var loaded = false
    private var pendingOption: String? = null
    private val pendingWork = mutableListOf<() -> Unit>()

    /** The page's name of its chart instance, for scripts that call it directly. */
    val echartsInstance: String = "chart"

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                loaded = true
                pendingOption?.let { apply(it) }
                pendingWork.toList().also { pendingWork.clear() }.forEach { it() }
            }
        }
        loadDataWithBaseURL(
            "file:///android_asset/",
            """<html><head><meta name="viewport" content="width=device-width"/>
            <script src="echarts.min.js"></script></head>
            <body style="margin:0"><div id="chart" style="width:100%;height:100%"></div>
            <script>var chart = window.echarts ? echarts.init(document.getElementById('chart')) : null;
            function setOption(o){ if (chart) chart.setOption(o, true); }</script></body></html>""",
            "text/html", "utf-8", null,
        )
    }

    private fun apply(option: String) {
        evaluateJavascript("setOption(${JSONObject.quote(option)} ? JSON.parse(${JSONObject.quote(option)}) : {})", null)
    }

    fun setOption(option: String) {
        pendingOption = option
        if (loaded) apply(option)
    }

    /** Sets the option and, once the page has it, calls back with it. */
    fun setOption(option: String, callback: (String) -> Unit) {
        setOption(option)
        runOnChecked { callback(option) }
    }

    /** Runs the block now if the page has loaded, else once it has. */
    fun runOnChecked(block: () -> Unit) {
        if (loaded) block() else pendingWork += block
    }
}
