/*
 * Checks the blocking GET helper against a real HTTP server on the loopback address, so the test
 * needs no outside network. The handler answers /ok with 200 and a small JSON body, and any other
 * path with 404 and plain text. After each execute() the test reads responseBody: on success it
 * holds the raw body, and on failure the status and text wrapped into one JSON object.
 */
package com.alivc.live.biz.utils

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** The blocking GET helper: after execute() the caller reads what the server answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpRequestTest {

    @Test
    fun theCallerReadsTheBodyOrTheWrappedErrorAfterExecute() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val (code, text) = if (exchange.requestURI.path == "/ok") (200 to "{\"live\":1}") else (404 to "gone")
                val bytes = text.encodeToByteArray()
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val base = "http://localhost:${server.address.port}"
            val ok = HttpRequest("$base/ok")
            assertTrue(ok.execute())
            assertEquals("{\"live\":1}", ok.responseBody)
            val missing = HttpRequest("$base/missing")
            assertFalse(missing.execute())
            // A non-2xx reply makes execute() return false, while the body text is still kept,
            // inside the wrapper.
            assertEquals("{\"StatusCode\":404,\"ResponseStr\":\"gone\"}", missing.responseBody)
        } finally {
            // A delay of 0 stops the server at once, even when an assertion has failed.
            server.stop(0)
        }
    }
}
