/*
 * Hosts a rich text editor in a WebView composable: in read-only mode it renders the given html
 * directly, otherwise it loads a remote editor page and injects the html once that page has
 * finished loading. A remembered page client does the injection. A chrome client sends the page's
 * file-chooser requests through an activity-result launcher and passes the picked Uri back to the
 * page. A suspend getter, handed to the caller's top bar, asks the editor for its content as
 * Base64 and decodes it. The getter yields null until the WebView has been created and stored in
 * shared state.
 */
package com.alrezo.tornado.compose.console.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.jalvolix.javascriptinterface.evaluateScript
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.utils.decodeBase64

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
@Composable
fun RichTextEditorWebView(
    html: String?,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    topBar: @Composable (getHtml: suspend () -> String?) -> Unit = {},
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current
    // The flag starts true and is cleared in onPageFinished, so loading is reported until the
    // first page completes.
    val loadingState = rememberLoadingState(true)
    val loadingDialog = DefaultLoadingDialog(loadingState)
    val url = "https://editor.example/h5pages/webview/rich-text-editor/"
    // Read-only mode feeds the html as page data and disables JavaScript (see the settings below),
    // so nothing is injected; editing mode loads the editor page and fills it later.
    val webViewState = if (readOnly) {
        rememberWebViewStateWithHTMLData(html ?: "")
    } else {
        rememberWebViewState(url)
    }
    val webViewInstance = remember { mutableStateOf<WebView?>(null) }
    val pickFileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // The client is built once; it reads the latest html when the page finishes.
    val currentHtml = rememberUpdatedState(html)
    // Remembered once, so this client keeps the readOnly value from the first composition, while
    // the html is always read fresh through currentHtml.
    val client = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                loadingState.show = false
                val pageHtml = currentHtml.value
                if (readOnly) {
                    // No-op, html set to webViewState
                } else if (pageHtml != null) {
                    // Escape characters that are special inside a JS template literal
                    val escapedHtml = pageHtml.replace("\\", "\\\\").replace("`", "\\`").replace("\$", "\\\$")
                    // Backslashes are escaped first; otherwise the backslashes added before
                    // backticks and dollar signs would be doubled. For example, a`b becomes a\`b,
                    // and a\b becomes a\\b.
                    view.evaluateScript("javascript:setRichTextHtml(`${escapedHtml}`);")
                }
            }
        }
    }
    // Takes a comma-separated MIME list: the first entry becomes the intent's type and the whole
    // array goes into EXTRA_MIME_TYPES, so "image/png,image/jpeg" opens as image/png and also
    // accepts jpeg.
    val contract = object : ActivityResultContracts.GetContent() {
        override fun createIntent(context: Context, input: String): Intent {
            val types = input.split(",").toTypedArray()
            return super.createIntent(context, types.first())
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
        }
    }
    // Completes the callback that the page's chooser is waiting on; a cancelled pick sends null so
    // the page is not left waiting.
    val launcher = rememberLauncherForActivityResult(contract) { uri: Uri? ->
        if (uri != null) {
            pickFileCallback.value?.onReceiveValue(arrayOf(uri))
        } else {
            pickFileCallback.value?.onReceiveValue(null)
        }
    }
    val chromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ): Boolean {
                // Stored so the launcher result, which arrives later, can reach the callback for
                // this request.
                pickFileCallback.value = filePathCallback
                val mimeTypes = fileChooserParams?.acceptTypes?.filter { it.isNotBlank() }
                    ?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "*/*"
                launcher.launch(mimeTypes)
                // Returning true tells the WebView the app owns the chooser and will invoke
                // filePathCallback itself.
                return true
            }
        }
    }
    // Remembered so the top bar gets a stable lambda; it suspends until the script result arrives,
    // and a null result from the page gives null without decoding.
    val getHtml: suspend () -> String? = remember {
        {
            webViewInstance.value?.let { wv ->
                val base64 = suspendCancellableCoroutine<String?> { continuation ->
                    wv.evaluateScript(
                        "javascript:getBase64RichTextHtml();",
                        onResult = { base64Html ->
                            continuation.resume(base64Html)
                        }
                    )
                }
                base64?.decodeBase64()
            }
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            topBar(getHtml)
        },
    ) { paddings ->
        WebView(
            state = webViewState,
            modifier = Modifier
                .padding(top = paddings.calculateTopPadding())
                .fillMaxSize()
                .imePadding()
                .navigationBarsPadding(),
            onCreated = { webView ->
                webViewInstance.value = webView
                with(webView.settings) {
                    // Zoom is turned off in all three settings so no gestures or zoom buttons
                    // scale the editor.
                    builtInZoomControls = false
                    setSupportZoom(false)
                    displayZoomControls = false
                    // JavaScript is needed only for the editor page, which relies on
                    // setRichTextHtml and getBase64RichTextHtml.
                    javaScriptEnabled = !readOnly
                    // DOM storage is enabled for the page's scripts.
                    domStorageEnabled = true
                    blockNetworkImage = false
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    loadsImagesAutomatically = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    cacheMode = WebSettings.LOAD_DEFAULT
                }
            },
            client = client,
            chromeClient = chromeClient,
        )
    }
}
