/*
 * Shows HTML in a WebView in one of two ways: read-only mode loads the HTML directly, and edit
 * mode loads a remote editor page and then writes the HTML into it by script once the page
 * finishes loading. A loading dialog stays up from the first composition until onPageFinished. The
 * WebView is captured in onCreated so that the reader function handed to topBar can ask the page
 * for its content, wait for the script callback and decode the result. File inputs in the page go
 * through onShowFileChooser to a GetContent launcher, whose result is passed back to the stored
 * page callback.
 */
package com.lornera.app.v3.console.common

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
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.utils.decodeBase64
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 富文本编辑器：只读模式直接显示 [html]，编辑模式加载编辑器页面后再写入 [html]。
 * [topBar] 会收到一个挂起函数，用于读取编辑器当前的内容。
 */
@Composable
fun RichTextEditorWebView(
    html: String?,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    topBar: @Composable (suspend () -> String?) -> Unit = {},
) {


    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val onBack = LocalOnBackPressedDispatcherOwner.current

    //加载对话框
    val loadingState = rememberLoadingState(initialShow = true)
    DefaultLoadingDialog(
        loadingState = loadingState
    )

    // Only read-only mode loads html as page data; edit mode loads the editor page and injects
    // html later from onPageFinished.
    val webViewState = if (readOnly) {
        rememberWebViewStateWithHTMLData(
            html.orEmpty(),
        )
    } else {
        rememberWebViewState(
            "https://app.example/h5pages/webview/rich-text-editor/"
        )
    }
    // Set in onCreated and null until the WebView exists, so the topBar reader returns null if
    // called before then.
    val webViewRef = remember {
        mutableStateOf<WebView?>(null)
    }

    // The client is built once; it reads the latest html when the page finishes.
    val currentHtml = rememberUpdatedState(html)
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Hidden in both modes on every finished page load.
                loadingState.show = false
                // 如果展示原文，不做任何处理，正常LoadingDialog控制即可
                // 如果是编辑模式，则需要先页面加载完毕，再后台写入原始的数据
                if (!readOnly) {
                    // A null html injects nothing and leaves the editor page as it loaded.
                    currentHtml.value?.let {
                        // 转义后放入 JS 模板字符串，避免内容破坏脚本
                        val escaped = it.replace("\\", "\\\\")
                            .replace("`", "\\`")
                            .replace("\$", "\\\$")
                        // Backslashes are doubled first, so the backslashes added for backticks
                        // and dollar signs are not doubled again; for example a`b${x} becomes
                        // a\`b\${x}, which the template literal reads back as the original text
                        // without interpolating.
                        view.evaluateScript("javascript:setRichTextHtml(`${escaped}`);")
                    }
                }
            }
        }
    }

    // Holds the page's pending file callback between onShowFileChooser and the launcher result; a
    // new chooser request replaces any earlier one.
    val pickFileCallback = remember {
        mutableStateOf<ValueCallback<Array<Uri>>?>(null)
    }

    val getContentLauncher = rememberLauncherForActivityResult(
        contract = object : ActivityResultContracts.GetContent() {
            override fun createIntent(context: Context, input: String): Intent {
                // The filter is treated as comma-separated MIME types: the first one becomes the
                // intent type and the whole list goes into EXTRA_MIME_TYPES, so
                // "image/png,image/jpeg" sets type image/png and offers both.
                val inputs = input.split(",").toTypedArray()
                return super.createIntent(context, inputs.first())
                    .putExtra(Intent.EXTRA_MIME_TYPES, inputs)
            }
        },
        onResult = { uri ->
            if (uri != null) {
                pickFileCallback.value?.onReceiveValue(arrayOf(uri))
            } else {
                // A cancelled pick still answers the page's callback, with null, so the page's
                // file request is completed.
                pickFileCallback.value?.onReceiveValue(null)
            }
        },
    )
    val chromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ): Boolean {
                // Stored before launching so onResult can reach it; returning true tells the
                // WebView that the app handles the chooser and will invoke the callback.
                pickFileCallback.value = filePathCallback
                getContentLauncher.launch(fileChooserParams.mimeTypeFilter())
                return true
            }
        }
    }

    // The lambda given to topBar is the content reader; it can be called at any time, but it only
    // queries the page once onCreated has stored the WebView.
    Scaffold(
        modifier = modifier,
        topBar = {
            topBar {

                val webView = webViewRef.value
                if (webView != null) {
                    // Suspends the caller's coroutine until the script result arrives; cancelling
                    // that coroutine abandons the wait.
                    val htmlText = suspendCancellableCoroutine { continuation ->
                        webView.evaluateScript("javascript:getBase64RichTextHtml();") {
                            continuation.resume(it)
                        }
                    }
                    // A null script result gives null; any other result is Base64-decoded before
                    // it is returned.
                    if (htmlText != null) {
                        return@topBar htmlText.decodeBase64()
                    }
                }
                return@topBar null
            }
        }
    ) { pv ->
        WebView(
            modifier = Modifier
                .padding(top = pv.calculateTopPadding()) //每个控件都需要考虑Scaffold的占位
                .fillMaxSize()
                .imePadding() //软键盘占位
                .navigationBarsPadding(), //底部虚拟导航按钮占位,
            state = webViewState,
            onCreated = { webView ->
                webViewRef.value = webView
                webView.settings.apply {
                    // 打开支持js
                    javaScriptEnabled = true
                    // 不支持缩放
                    setSupportZoom(false)
                    // 不显示webview缩放按钮
                    displayZoomControls = false
                    // Zoom is turned off completely, both gestures and on-screen controls.
                    builtInZoomControls = false

                    domStorageEnabled = true
                    blockNetworkImage = false
                    cacheMode = WebSettings.LOAD_DEFAULT

                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    loadsImagesAutomatically = true
                }
            },
            client = webViewClient,
            chromeClient = chromeClient
        )
    }

}
