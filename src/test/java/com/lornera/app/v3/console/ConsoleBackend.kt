package com.lornera.app.v3.console

import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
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
    /**
     * Port 0 lets the system pick a free port, so each test's backend gets its own.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
            val body = exchange.requestBody.readBytes().decodeToString()
            // Each request is kept as "METHOD /path query body" and trimmed, so one with no query
            // or body ends at its path. sent() matches on this prefix.
            received += "$key ${exchange.requestURI.rawQuery.orEmpty()} $body".trim()
            val content = answers[key]
            // An unknown key still gets HTTP 200, with status 404 inside the JSON. The app then
            // reads a refusal whose message is "no METHOD /path", and the tests assert that text
            // in toasts and failures.
            val reply = (if (content == null) """{"status":404,"message":"no $key"}"""
            else """{"status":200,"message":"Ok","content":$content}""").encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the exact byte count of the reply, which the body then fills.
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val url = "http://localhost:${server.address.port}"
        // The custom build URL settings point at this server. BASE_URL is then computed again from
        // them because it is a stored value.
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "$url/app/"
        FengSettings.buildUrlDiyApiUrl = url
        Constants.BASE_URL = Constants.getBaseUrl()
    }

    /** The texts on an activity's screen, Compose semantics included, after a frame is drawn (Compose lays out lists then). */
    fun texts(view: View): List<String> {
        // Only a root view (one with no View parent) is drawn. The bitmap is at least 1×1 because
        // a zero-sized bitmap cannot be created. Drawing makes Compose lay out, including its
        // lists.
        if (view.parent !is View) view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val out = mutableListOf<String>()
        // Unlike screenTexts, this keeps blank texts and the texts of hidden views.
        if (view is TextView) out += view.text.toString()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** The texts of an activity's window and of the dialogs shown over it. */
    fun texts(activity: Activity): List<String> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap { texts(it) }

    /** Clicks the nearest clickable Compose node that holds this text, on the activity's window or a dialog over it. */
    fun click(activity: Activity, text: String) {
        // This call is made only for its drawing, so Compose has laid out before its semantics are
        // searched.
        texts(activity)
        // The window and dialog views are walked level by level to find every Compose root under
        // them.
        val roots = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten() }
            .filterIsInstance<RootForTest>()
        // This takes the first node whose Text exactly equals the given string. first() throws
        // when no node matches, which fails the test.
        val node = roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The search climbs from that node through its parents to the first one with an OnClick
        // action, since the text node itself need not be clickable.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Lets the main looper and the requests run, a frame at a time, until done() holds (for at most about 8 s). */
    fun waitFor(done: () -> Boolean) {
        // The real sleep gives the HTTP threads time to answer, and idling runs what they posted
        // to the main looper. If done() never holds, this returns quietly and leaves the asserts
        // to fail.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            if (done()) return
        }
    }

    /**
     * This returns the latest request with the prefix. A trailing space in the key stops it from
     * matching longer paths that start the same way.
     */
    fun sent(key: String): String? = received.lastOrNull { it.startsWith(key) }

    /**
     * stop(0) closes the server at once, without waiting for open exchanges.
     */
    override fun close() = server.stop(0)
}
