// Stand-in for the renamed Accompanist WebView library (com.elvaza.web, not served): a page state that holds
// a url or html data, client bases to override, and a composable that shows an android.webkit.WebView inside
// an AndroidView and loads the state's content into it.
package com.elvaza.web

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** What a web view shows: a page by its address, or html data. */
sealed class WebContent {
    data class Url(val url: String) : WebContent()

    data class Data(val data: String, val baseUrl: String? = null) : WebContent()
}

class WebViewState(content: WebContent) {
    var content: WebContent by mutableStateOf(content)

    /** The content last handed to the view, so a recomposition does not load it again. */
    internal var loaded: WebContent? = null
}

@Composable
fun rememberWebViewState(url: String): WebViewState =
    remember { WebViewState(WebContent.Url(url)) }.apply { content = WebContent.Url(url) }

@Composable
fun rememberWebViewStateWithHTMLData(data: String, baseUrl: String? = null): WebViewState =
    remember { WebViewState(WebContent.Data(data, baseUrl)) }.apply { content = WebContent.Data(data, baseUrl) }

open class AccompanistWebViewClient : WebViewClient() {
    /**
     * This stub only calls super, unlike Accompanist's client, which also marks the state's
     * loading as finished.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
    }
}

open class AccompanistWebChromeClient : WebChromeClient()

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onCreated: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                onCreated(this)
                webViewClient = client
                webChromeClient = chromeClient
            }
        },
        modifier = modifier,
    ) { view ->
        val content = state.content
        if (state.loaded != content) {
            state.loaded = content
            when (content) {
                is WebContent.Url -> view.loadUrl(content.url)
                is WebContent.Data -> view.loadDataWithBaseURL(content.baseUrl, content.data, "text/html", "utf-8", null)
            }
        }
    }
}
