package com.alrezo.tornado.buyer

import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A backend on this machine for the buyer tests, kept for a whole test class (the app's Retrofit services keep the
 * address they were first made with): answers each request whose path (or path?query) starts with a key of [replies] with that JSON,
 * records every request as "METHOD path?query body", and [pointAppHere] sets the app's backend setting to it the way
 * Start.pointAtThisMachine() does (each test starts with fresh settings).
 */
class BuyerBackend(private val replies: Map<String, String>) : AutoCloseable {
    /**
     * The server thread appends while the test thread reads, so the list has to be thread-safe.
     */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 takes a free port, bound to loopback only.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val uri = exchange.requestURI
            // The raw query is kept, so keys that include a query can match.
            val target = "${uri.path}${uri.rawQuery?.let { "?$it" }.orEmpty()}"
            requests += "${exchange.requestMethod} $target $body".trim()
            // The first prefix match in map order wins, so longer keys must precede shorter keys
            // that share their start.
            val reply = replies.entries.firstOrNull { target.startsWith(it.key) }?.value
                ?: """{"status":404,"message":"no such record"}"""
            val bytes = reply.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    fun pointAppHere() {
        // Clearing here gives each test an empty log.
        requests.clear()
        val url = "http://localhost:${server.address.port}"
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "$url/app/"
        FengSettings.buildUrlDiyApiUrl = url
        // BASE_URL is recomputed because it still holds the value from the earlier settings.
        Constants.BASE_URL = Constants.getBaseUrl()
    }

    /**
     * Stops without waiting for open exchanges.
     */
    override fun close() = server.stop(0)
}
