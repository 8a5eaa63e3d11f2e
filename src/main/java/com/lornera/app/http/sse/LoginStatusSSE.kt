package com.lornera.app.http.sse

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.lornera.app.http.ApiService
import com.lornera.app.moshi.fromJson
import com.alrezo.tornado.model.http.sseOkHttpClient
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.TokenUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

private const val TAG = "LoginStatusSSE"

/**
 * Login-status stream of the signed-in user: the server pushes a LoginStatusClient (e.g. what =
 * "logout" when the account signs in on another device). One connection at a time, opened only
 * while a token is stored; failures reconnect after a delay.
 */
object LoginStatusSSE {

    private val factory = EventSources.createFactory(sseOkHttpClient)

    private var realEventSource: EventSource? = null

    /**
     * Reconnect steps and LiveData writes all run on the main thread, one at a time.
     */
    private val handler = Handler(Looper.getMainLooper())

    val statusLiveData = MutableLiveData<LoginStatusClient>()

    /**
     * tryEmit never suspends; with 16 undelivered events already buffered it returns false and the
     * event is lost.
     */
    val statusFlow = MutableSharedFlow<LoginStatusClient>(extraBufferCapacity = 16)

    fun start(app: Application) {
        tryReconnect()
    }

    /**
     * Drops the current stream and opens a new one for the current token (none without a token).
     */
    fun tryReconnect() {
        // Drops any scheduled reconnect so it cannot open a second stream after this one.
        handler.removeCallbacksAndMessages(null)
        // This cancel's CANCEL reset is ignored in onFailure, so it triggers no reconnect.
        realEventSource?.cancel()
        realEventSource = null
        val token = TokenUtil.getToken()
        // Without a token no stream is open until the next call.
        if (token.isEmpty()) return
        realEventSource = factory.newEventSource(
            Request.Builder()
                .url("${ApiService.apiHost}/user/login-status")
                .header("token", token)
                .build(),
            listener
        )
    }

    private val listener = object : EventSourceListener() {
        override fun onOpen(eventSource: EventSource, response: Response) {
            LLog.d(TAG, "onOpen")
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            LLog.d(TAG, "$type $data")
            // Data that does not parse is skipped; the stream stays open.
            val status = runCatching { data.fromJson<LoginStatusClient>() }.getOrNull() ?: return
            // LiveData.value must be set on the main thread; the listener runs on an OkHttp
            // thread.
            handler.post { statusLiveData.value = status }
            statusFlow.tryEmit(status)
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            LLog.d(TAG, "${t?.message}")
            // A CANCEL reset comes from our own cancel(), so no reconnect follows it.
            if (t is StreamResetException && t.errorCode == ErrorCode.CANCEL) return
            scheduleReconnect(eventSource)
        }

        override fun onClosed(eventSource: EventSource) {
            LLog.d(TAG, "onClosed")
            scheduleReconnect(eventSource)
        }
    }

    private fun scheduleReconnect(eventSource: EventSource) {
        handler.post {
            // Only the stream that is still current reconnects.
            if (realEventSource !== eventSource) return@post
            realEventSource = null
            // 10_000 ms = 10 s; skipped if a new stream was opened meanwhile.
            handler.postDelayed({ if (realEventSource == null) tryReconnect() }, 10_000)
        }
    }
}
