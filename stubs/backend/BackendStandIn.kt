/*
 * Stand-in for the app's backend: the REST server behind Constants.getBaseUrl() / getApiServiceUrl() that
 * com.lornera.app.http (ApiService, AgriServiceApi), the older com.alrezo.tornado.model.http services and the SSE
 * listeners call. That server can't be had here and is far larger than its callers, so this is a plain stand-in that
 * lets the program run, not a rebuild: one small HTTP server on this machine that the start command starts.
 *
 * - Every reply has the shapes that the callers read, with the values that they take as success: ResponseModel's
 *   content / status 200 / message / ext, and AbsBaseModel's content / result "success" / error / errCode.
 * - It answers nothing made up. A records file (JSON: request path as the app calls it -> the reply's fields, at least
 *   "content", and "ext" or "countNum" where the caller reads one) answers at its paths. A POST or PUT is kept (its body
 *   fields, or its query when it has no body) with an "id" that the stand-in assigns when the body has none; a path
 *   ending in a number names that item of its parent collection. A later GET of the item or of its collection returns
 *   it, a DELETE of the item (or of its collection with ?id=) removes it. A path with nothing put in answers empty content.
 * - It prints each request that it took: method, path, query and body fields.
 * - Sign-in paths (".../xxxLogin.do", "login") answer success for the account sent, with a session token made here.
 *   Pay requests answer unpaid. SSE requests (Accept: text/event-stream) stay open without events.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class BackendStandIn(recordsFile: File? = null) {

    private val gson = GsonBuilder().serializeNulls().create()
    private val records = LinkedHashMap<String, JsonObject>()
    /** collection path -> item id -> item */
    private val kept = LinkedHashMap<String, LinkedHashMap<String, JsonObject>>()
    private val accounts = LinkedHashMap<String, Int>()
    private var nextId = 1
    private val stopped = CountDownLatch(1)
    private var server: HttpServer? = null

    init {
        recordsFile?.let { file ->
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().forEach { (path, reply) ->
                records[path] = reply.asJsonObject
            }
        }
    }

    /** Starts on localhost at [port] (0: a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50)
        http.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        stopped.countDown()
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = params(exchange.requestURI.rawQuery)
        val body = body(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), exchange.requestBody.readBytes())
        println("backend: $method $path" + (if (query.size() > 0) " query $query" else "") + (body?.let { " body $it" } ?: ""))
        if (exchange.requestHeaders.getFirst("Accept").orEmpty().contains("text/event-stream")) {
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.flush()
            stopped.await()
            return
        }
        val reply = synchronized(this) { answer(method, path, query, body) }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(method: String, path: String, query: JsonObject, body: JsonElement?): JsonObject {
        val name = path.substringAfterLast('/').substringBefore('.')
        val fields = (body as? JsonObject) ?: query
        return when {
            method != "GET" && name.endsWith("login", ignoreCase = true) -> signIn(fields)
            PAY.matches(name) && !NOT_PAY.matches(name) -> reply(null).apply {
                addProperty("status", 402); addProperty("message", UNPAID)
                addProperty("result", "fail"); addProperty("error", UNPAID); addProperty("errCode", 402)
            }
            method == "POST" || method == "PUT" -> {
                if (body == null || body is JsonObject) keep(path, fields)
                records[path]?.let { reply(it) } ?: reply(null)
            }
            method == "DELETE" -> {
                kept[path.substringBeforeLast('/')]?.remove(path.substringAfterLast('/'))
                query["id"]?.let { kept[path]?.remove(it.asString) }
                reply(null)
            }
            else -> read(path)
        }
    }

    private fun keep(path: String, fields: JsonObject) {
        val last = path.substringAfterLast('/')
        val byPath = last.isNotEmpty() && last.all { it.isDigit() }
        val collection = if (byPath) path.substringBeforeLast('/') else path
        val id: JsonElement = when {
            byPath -> JsonPrimitive(last.toLong())
            fields.has("id") && !fields["id"].isJsonNull -> fields["id"]
            else -> JsonPrimitive(nextId++)
        }
        val items = kept.getOrPut(collection) { LinkedHashMap() }
        val item = items[id.asString]?.deepCopy() ?: JsonObject()
        fields.entrySet().forEach { (k, v) -> item.add(k, v) }
        item.add("id", id)
        items[id.asString] = item
    }

    private fun read(path: String): JsonObject {
        val items = kept[path]?.values.orEmpty()
        val record = records[path]
        if (record != null) {
            val reply = reply(record)
            val content = reply["content"]
            if (content is JsonArray && items.isNotEmpty()) reply.add("content", content.deepCopy().apply { items.forEach { add(it) } })
            return reply
        }
        if (items.isNotEmpty()) return reply(null).apply { add("content", JsonArray().apply { items.forEach { add(it) } }) }
        val item = kept[path.substringBeforeLast('/')]?.get(path.substringAfterLast('/'))
        return reply(null).apply { add("content", item ?: JsonNull.INSTANCE) }
    }

    /** Success for the account sent (phone number or third-party id), with a new session token. */
    private fun signIn(fields: JsonObject): JsonObject {
        val account = listOf("userPhone", "phone", "loginAccount", "account", "wxOpenID", "qqOpenID", "token")
            .firstNotNullOfOrNull { key -> fields[key]?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() } }
            ?: "account"
        val userID = accounts.getOrPut(account) { nextId++ }
        return reply(null).apply {
            add("content", JsonObject().apply {
                addProperty("userID", userID)
                if (account.all { it.isDigit() }) addProperty("userPhone", account)
                addProperty("token", UUID.randomUUID().toString())
            })
        }
    }

    private fun reply(record: JsonObject?): JsonObject = JsonObject().apply {
        add("content", JsonNull.INSTANCE)
        addProperty("status", 200)
        addProperty("message", "Ok")
        addProperty("result", "success")
        add("error", JsonNull.INSTANCE)
        record?.entrySet()?.forEach { (k, v) -> add(k, v.deepCopy()) }
    }

    private fun params(raw: String?): JsonObject = JsonObject().apply {
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.forEach {
            addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
        }
    }

    /** A JSON body, form fields, or the parts of a multipart body (files by name and size); null when empty. */
    private fun body(type: String, bytes: ByteArray): JsonElement? {
        if (bytes.isEmpty()) return null
        val text = String(bytes, Charsets.UTF_8)
        return when {
            type.startsWith("application/x-www-form-urlencoded") -> params(text)
            type.startsWith("multipart/") -> JsonObject().apply {
                val boundary = "--" + type.substringAfter("boundary=").trim('"')
                text.split(boundary).drop(1).filter { "\r\n\r\n" in it }.forEach { part ->
                    val head = part.substringBefore("\r\n\r\n")
                    val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                    val name = head.substringAfter("name=\"", "").substringBefore('"')
                    if ("filename=" in head) addProperty(name, "(file ${head.substringAfter("filename=\"").substringBefore('"')}, ${value.length} bytes)")
                    else addProperty(name, value)
                }
            }
            else -> runCatching { JsonParser.parseString(text) }.getOrElse { JsonPrimitive("(${bytes.size} bytes of $type)") }
        }
    }

    companion object {
        private const val UNPAID = "未支付"
        private val PAY = Regex("(?i).*(pay|zhifu).*")
        /** reads of lists and pay-password checks are not pay requests */
        private val NOT_PAY = Regex("(?i)(get.*|.*pwd.*)")
    }
}
