package com.alrezo.tornado.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrezo.tornado.start.Start
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live screens' tests against a small backend on this machine: each path answers with the record a test sets
 * (a refusal where none is set), and every request is kept so that a test can see what a screen sent.
 */
object LiveBackend {
    /**
     * Requests are appended on the server's thread while a test reads them, hence the
     * copy-on-write list.
     */
    val replies = HashMap<String, String>()
    val requests = CopyOnWriteArrayList<String>()
    /**
     * The server starts once, on first use, and stays up for the whole run; port 0 lets the system
     * pick a free port.
     */
    private val port: Int by lazy {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Each record is "METHOD URI body", so sent matches a path by the space before it.
            requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
            // Replies are chosen by path alone, so query parameters never change which record
            // answers.
            val reply = (replies[exchange.requestURI.path] ?: """{"result":"fail","error":"no record"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        server.address.port
    }

    /** Points the app's backend setting at this server, as Start.pointAtThisMachine does for the start command. */
    fun pointAppHere() {
        System.setProperty("start.baseUrl", "http://localhost:$port/app/")
        System.setProperty("start.apiUrl", "http://localhost:$port")
        Start.pointAtThisMachine()
        // Both are cleared after pointing, so a test sees only its own traffic and its own
        // replies.
        requests.clear()
        replies.clear()
    }

    /**
     * Throws if no request to the path has been made.
     */
    fun sent(path: String): String = requests.last { it.contains(" $path") }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        Start.idle()
        return activity
    }

    fun context() = RuntimeEnvironment.getApplication()

    fun waitFor(condition: () -> Boolean) {
        // The failure message lists every request and the latest toast, to show how far the screen
        // got.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: $requests; toast: ${ShadowToast.getTextOfLatestToast()}" }
            Start.idle()
        }
    }

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out
    }
}
