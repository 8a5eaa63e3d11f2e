/*
 * Keeps one WebSocket open to the backend event endpoint, reports this app's page states over it
 * and dispatches events the server pushes. Each report method connects when no socket exists,
 * updates a history of the latest non -1 state and sends that event as JSON. onOpen replays the
 * history, so the server's view of these states comes back after any reconnect. onMessage reads
 * the status and eventType first, then parses the text again as the matching type and hands it to
 * that type's LiveData and flow. onFailure drops the socket and schedules a reconnect on the main
 * looper five seconds later.
 */
package com.alrezo.tornado.broadcast

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.ResponseModel
import com.alrezo.tornado.model.http.websocketOkHttpClient
import com.alrezo.tornado.tim.model.CustomMessageModel
import com.alrezo.tornado.utils.LLog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * 与后端事件服务保持 WebSocket 连接：上报页面事件，并分发后端推送的事件
 */
@Deprecated("已废弃", replaceWith = ReplaceWith("sampleSSE<T>(sse-url)"))
object WebSocketHelper {

    /**
     * Bound to the main looper, so the delayed reconnect check and connect() run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the last group buy event to replay on open; a -1 status clears it, so an ended state
     * is never replayed.
     */
    private var groupBuyEventHistory: WsGroupBuyEvent? = null
    private var loginStatusEventHistory: WsLoginStatusEvent? = null
    /**
     * Holds one entry per cameraId with its latest non -1 event; a -1 status removes the entry
     * instead of storing it.
     */
    private val cameraSwitchEventHistory = mutableMapOf<Int, WsCameraSwitchEvent>()
    /**
     * Holds one entry per channel, with the same rule as the camera map: -1 removes, any other
     * status replaces.
     */
    private val liveStatusEventHistory = mutableMapOf<String, WsLiveStatusEvent>()
    private val gson = Gson()

    /**
     * A null value means no socket exists, and each report method then calls connect() before
     * sending.
     */
    internal var webSocket: WebSocket? = null
        private set


    private val listener = object : WebSocketListener() {

        // Replays the stored history in a fixed order: group buy, then cameras, then live
        // channels, then login.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            LLog.d("WebSocketHelper", "onOpen response $response")
            //连接成功后，同步数据还原服务器事件状态
            groupBuyEventHistory?.let {
                webSocket.send(gson.toJson(it))
            }
            cameraSwitchEventHistory.forEach { (_, t) ->
                webSocket.send(gson.toJson(t))
            }
            liveStatusEventHistory.forEach { (_, t) ->
                webSocket.send(gson.toJson(t))
            }
            loginStatusEventHistory?.let {
                webSocket.send(gson.toJson(it))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            LLog.d("WebSocketHelper", "onClosing $code $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            LLog.d("WebSocketHelper", "onClosed $code $reason")
            // The identity check keeps an old socket that closes late from clearing a newer socket
            // that connect() has already set.
            if (WebSocketHelper.webSocket === webSocket) WebSocketHelper.webSocket = null
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            LLog.d("WebSocketHelper", "onFailure ${t.message} $response")
            // Setting the field to null lets the delayed check run connect(). If something else
            // has connected within the five seconds, the field is no longer null and the retry is
            // skipped.
            WebSocketHelper.webSocket?.cancel()
            WebSocketHelper.webSocket = null
            // 延迟5s重连
            handler.postDelayed({
                if (WebSocketHelper.webSocket == null) connect()
            }, 5.seconds.inWholeMilliseconds)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            LLog.d("WebSocketHelper", "<<< onMessage bytes $bytes")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            LLog.d("WebSocketHelper", "<<< onMessage text $text")
            try {
                // The first parse only reads status and content.eventType. Messages whose status
                // is not 202 or 226 are dropped, as are unknown event types.
                gson.fromJson<ResponseModel<WsBaseEvent>>(
                    text,
                    object : TypeToken<ResponseModel<WsBaseEvent>>() {}.type
                ).let {
                    if (listOf(202, 226).contains(it.status)) {
                        when (it.content?.eventType) {
                            "loginStatusEvent" -> {
                                gson.fromJson<ResponseModel<WsLoginStatusEvent>>(
                                    text,
                                    object : TypeToken<ResponseModel<WsLoginStatusEvent>>() {}.type
                                ).content?.data?.run {
                                    WsLoginStatusEvent.eventLiveData.postValue(this)
                                    runBlocking {
                                        WsLoginStatusEvent.eventFlow.emit(this@run)
                                    }
                                }
                            }
                            "liveStatusEvent" -> {
                                gson.fromJson<ResponseModel<WsLiveStatusEvent>>(
                                    text,
                                    object : TypeToken<ResponseModel<WsLiveStatusEvent>>() {}.type
                                ).content?.data?.run {
                                    WsLiveStatusEvent.eventLiveData.postValue(this)
                                    runBlocking {
                                        WsLiveStatusEvent.eventFlow.emit(this@run)
                                    }
                                }
                            }
                            "cameraSwitchEvent" -> {
                                gson.fromJson<ResponseModel<WsCameraSwitchEvent>>(
                                    text,
                                    object : TypeToken<ResponseModel<WsCameraSwitchEvent>>() {}.type
                                ).content?.data?.run {
                                    WsCameraSwitchEvent.eventLiveData.postValue(this)
                                    runBlocking {
                                        WsCameraSwitchEvent.eventFlow.emit(this@run)
                                    }
                                }
                            }
                            "groupBuyEvent" -> {
                                // A groupBuyEvent is handled only with status 226; the same event
                                // with 202 is ignored. The payload is the content itself, not
                                // content.data as in the other branches.
                                if (it.status == 226) {
                                    gson.fromJson<ResponseModel<CustomMessageModel>>(
                                        text,
                                        object : TypeToken<ResponseModel<CustomMessageModel>>() {}.type
                                    ).content?.run {
                                        WsGroupBuyEvent.eventLiveData.postValue(this)
                                        runBlocking {
                                            WsGroupBuyEvent.eventFlow.tryEmit(this@run)
                                        }
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Any parse or dispatch error is printed, the message is lost, and the connection
                // stays open.
                throwable.printStackTrace()
            }
        }
    }

    internal fun connect() {
        // Cancels any existing socket first, so only the newest socket stays in the field and
        // receives further sends.
        webSocket?.cancel()
        webSocket = websocketOkHttpClient.newWebSocket(
            Request.Builder().url("wss://api.backend.example/ws/event").build(),
            listener
        )
    }

    fun start(app: Application) {
        if (webSocket == null) connect()
    }

    fun groupBuyEvent(status: Int) {
        if (webSocket == null) connect()
        // -1 只在没有任何订阅者时才上报
        if (status != -1 || (WsGroupBuyEvent.eventFlow.subscriptionCount.value <= 0 && !WsGroupBuyEvent.eventLiveData.hasActiveObservers())) {
            WsGroupBuyEvent(status).let {
                groupBuyEventHistory = if (status == -1) null else it
                webSocket?.send(gson.toJson(it))
            }
        }
    }

    fun cameraSwitchEvent(status: Int, cameraId: Int) {
        if (webSocket == null) connect()
        WsCameraSwitchEvent(status, cameraId).let {
            // A -1 still goes to the server, but it is not kept, so a reconnect will not replay
            // that camera.
            if (status == -1) cameraSwitchEventHistory.remove(cameraId)
            else cameraSwitchEventHistory[cameraId] = it
            webSocket?.send(gson.toJson(it))
        }
    }

    fun liveStatusEvent(status: Int, channel: String) {
        if (webSocket == null) connect()
        WsLiveStatusEvent(status, channel).let {
            // Works like the camera case, but keyed by channel.
            if (status == -1) liveStatusEventHistory.remove(channel)
            else liveStatusEventHistory[channel] = it
            webSocket?.send(gson.toJson(it))
        }
    }

    fun loginStatusEvent(status: Int, token: String) {
        if (webSocket == null) connect()
        // 状态和 token 都未变化时不重复上报
        if (loginStatusEventHistory?.status == status && loginStatusEventHistory?.token == token) return
        WsLoginStatusEvent(status, token).let {
            loginStatusEventHistory = if (status == -1) null else it
            webSocket?.send(gson.toJson(it))
        }
    }
}
