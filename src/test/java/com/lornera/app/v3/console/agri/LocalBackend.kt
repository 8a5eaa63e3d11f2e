package com.lornera.app.v3.console.agri

import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A backend on this machine for the agri tests: answers each request whose path (or "METHOD path") starts with a key
 * of [replies] with that JSON, records every request as "METHOD path?query body", and points the app's backend setting at itself the
 * way Start.pointAtThisMachine() does.
 */
class LocalBackend(private val replies: Map<String, String>) : AutoCloseable {
    /**
     * The server's handler thread appends while the test thread reads, so a copy-on-write list is
     * used.
     */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 takes any free loopback port; a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val uri = exchange.requestURI
            // The trim drops the trailing space when there is no body, e.g. "GET
            // /agri/device/groups?permissionId=agri.device.thing.valveysiot".
            requests += "${exchange.requestMethod} ${uri.path}${uri.rawQuery?.let { "?$it" }.orEmpty()} $body".trim()
            // The first matching key in the map's iteration order wins, and a path key also
            // prefixes longer paths, so more specific keys must come first.
            val reply = replies.entries.firstOrNull { "${exchange.requestMethod} ${uri.path}".startsWith(it.key) || uri.path.startsWith(it.key) }?.value
                ?: """{"status":404,"message":"no such record"}"""
            val bytes = reply.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Runs after the server's initializer above, so the bound port is already known.
     */
    init {
        val url = "http://localhost:${server.address.port}"
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "$url/app/"
        FengSettings.buildUrlDiyApiUrl = url
        // Recomputed because the settings above change the value getBaseUrl returns.
        Constants.BASE_URL = Constants.getBaseUrl()
    }

    /**
     * Stops right away, without waiting for exchanges in progress.
     */
    override fun close() = server.stop(0)
}
