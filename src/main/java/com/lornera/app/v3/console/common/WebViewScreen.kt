/*
 * Shows a page in an Accompanist WebView, configures the underlying WebView when it is created,
 * and connects the page's file inputs to the system content picker. When the page asks for a file,
 * the chrome client stores the page's callback in state and then launches a GetContent request
 * with the page's MIME filter. The launcher result is handed back through that stored callback, so
 * the store must happen before the launch. On creation the view gets zoom turned off, JavaScript
 * and DOM storage turned on, and cookies from getCookieCache copied into the shared CookieManager
 * before the caller's onCreated hook runs.
 */
package com.lornera.app.v3.console.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import com.alrezo.tornado.model.http.getCookieCache

@Composable
fun WebViewScreen(
    url: String,
    modifier: Modifier = Modifier,
    onCreated: (WebView) -> Unit = {}
) {
    val context = LocalContext.current

    val scope = rememberCoroutineScope()
    val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val state = rememberWebViewState(url)
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Remembered so the same client instance survives recompositions; its override only delegates
    // to the base class.
    val client = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
            }
        }
    }

    // Holds the page's pending file callback between onShowFileChooser and the picker result; it
    // stays null until a chooser is first opened.
    var pickFileCallback by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    // Accepts a comma-separated list of MIME types; the first one is the primary type
    val contract = object : ActivityResultContracts.GetContent() {
        override fun createIntent(context: Context, input: String): Intent {
            val inputs = input.split(",").toTypedArray()
            val intent =
                super.createIntent(context, inputs.first()).putExtra(Intent.EXTRA_MIME_TYPES, inputs)
            return intent
        }
    }

    val launcher = rememberLauncherForActivityResult(contract) {
        // A null result means the picker returned nothing, and null is passed on so the WebView
        // treats the chooser as cancelled; a picked Uri is wrapped as a one-element array.
        if (it != null) {
            pickFileCallback?.onReceiveValue(arrayOf(it))
        } else {
            pickFileCallback?.onReceiveValue(null)
        }
    }
    val chromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                pickFileCallback = filePathCallback
                // Returning true tells the WebView this client handles the chooser and will answer
                // through filePathCallback.
                launcher.launch(fileChooserParams.mimeTypeFilter())
                return true
            }
        }
    }


    // Keyed on onCreated, so a new hook from the caller produces a new setup lambda.
    val setWebView = remember(onCreated) {
        { view: WebView ->
            webView.value = view
            view.run {
                settings.builtInZoomControls = false
                settings.setSupportZoom(false)
                settings.displayZoomControls = false

                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                settings.blockNetworkImage = false
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                settings.loadsImagesAutomatically = true
                // Compatibility mode lets an HTTPS page load some insecure subresources instead of
                // blocking all of them.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Third-party cookies are accepted for this particular WebView instance.
                cookieManager.setAcceptThirdPartyCookies(this, true)
                val cookieList = getCookieCache()
                for (cookie in cookieList) {
                    val urlSuffix = "http" + (if (cookie.secure) "s" else "") + "://"+cookie.domain
                    cookieManager.setCookie(urlSuffix,cookie.toString())
                }

                // The caller's hook runs last, so any settings it changes take priority over the
                // defaults above.
                onCreated(this)
            }
        }
    }

    // Fully qualified to pick the Accompanist composable rather than the imported
    // android.webkit.WebView class.
    com.google.accompanist.web.WebView(
        state = state,
        modifier = modifier,
        onCreated = setWebView,
        client = client,
        chromeClient = chromeClient
    )
}

/** The page's accept types as one MIME filter; none from the page (or only blank ones) falls back to any file type. */
fun WebChromeClient.FileChooserParams?.mimeTypeFilter(): String =
    this?.acceptTypes?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "*/*"
