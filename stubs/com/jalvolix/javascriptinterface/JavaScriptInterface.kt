// Stand-in for the renamed JavaScript bridge library (com.jalvolix.javascriptinterface, not served): an object
// exposed to a web page under its name; the page posts a JSON message and gets the handler's answer back.
package com.jalvolix.javascriptinterface

import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.io.Serializable

class JavaScriptInterface(
    val name: String,
    val version: Any?,
    private val handler: (message: String) -> String?,
) {
    @JavascriptInterface
    fun postMessage(message: String): String? = handler(message)

    @JavascriptInterface
    fun getVersion(): String = version.toString()
}

/** The header of a message from the page. */
data class MessageHeader(val requestId: String? = null) : Serializable

/** A message from the page: the function it calls, that function's payload and the request header. */
data class SampleMessage<T : Serializable>(
    val func: String? = null,
    val payload: T? = null,
    val header: MessageHeader? = null,
) : Serializable

fun WebView.addJavascriptInterface(jsi: JavaScriptInterface) {
    addJavascriptInterface(jsi, jsi.name)
}

fun WebView.evaluateScript(script: String, callback: ((String?) -> Unit)? = null) {
    post { evaluateJavascript(script.removePrefix("javascript:")) { callback?.invoke(it) } }
}

/** The header of an answer to the page: the id of the request it answers. */
data class GenWebH(val requestId: String? = null) : Serializable

/** An answer to the page: the request's header and a status code. */
data class GenWeb(val header: GenWebH, val status: Int) : Serializable {
    fun toCallbackJson(): String = com.google.gson.Gson().toJson(this)
}

/** Hands [response] to the page as a window message, where the page matches it to its request by id. */
fun WebView.sendToWeb(response: GenWeb) {
    evaluateScript("window.postMessage(${response.toCallbackJson()}, '*')")
}
