package com.lornera.app.v3.console

import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The console tests' backend on this machine: answers "METHOD /path" with the content given for it (wrapped as the
 * app's {"status","message","content"} reply), 404 for anything else, and keeps each request with its body. The
 * app's backend address setting (the build URL, as Start.pointAtThisMachine sets it) points at it.
 */
class ConsoleBackend : AutoCloseable {
    val answers = ConcurrentHashMap<String, String>()
    val received = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
            val body = exchange.requestBody.readBytes().decodeToString()
            received += "$key ${exchange.requestURI.rawQuery.orEmpty()} $body".trim()
            val content = answers[key]
            val reply = (if (content == null) """{"status":404,"message":"no $key"}"""
            else """{"status":200,"message":"Ok","content":$content}""").encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val url = "http://localhost:${server.address.port}"
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "$url/app/"
        FengSettings.buildUrlDiyApiUrl = url
        Constants.BASE_URL = Constants.getBaseUrl()
    }

    /** The texts on an activity's screen, Compose semantics included, after a frame is drawn (Compose lays out lists then). */
    fun texts(view: View): List<String> {
        if (view.parent !is View) view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val out = mutableListOf<String>()
        if (view is TextView) out += view.text.toString()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    fun sent(key: String): String? = received.lastOrNull { it.startsWith(key) }

    override fun close() = server.stop(0)
}
