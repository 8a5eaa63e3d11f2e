/*
 * Opens an OkHttp server-sent-events stream and publishes each event's data three ways: raw into
 * one LiveData, and, once converted to T, into a typed LiveData and a shared flow. The sse
 * function builds an instance and registers it as an observer of a lifecycle owner. connect()
 * stores the new source as the held one, and cancel() clears it. Failures and closes post a
 * delayed retry message to the main-looper handler. Pausing or destroying the owner cancels, and
 * resuming schedules an immediate retry if no source is held.
 */
package com.lornera.app.http.sse

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.lornera.app.moshi.fromJson
import com.alrezo.tornado.model.http.sseOkHttpClient
import com.alrezo.tornado.utils.LLog

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * connect() and cancel() remove pending messages with this code, so a queued retry cannot open a
 * second source.
 */
private const val WHAT_MESSAGE_RETRY = 1024

class SampleSSE<T>(
    val url: String,
    private val typeInfo: KType,
    var tryWhenFailure: Boolean = true,
    val onOpen: ((SampleSSE<T>) -> Unit)? = null,
    val onClose: ((SampleSSE<T>) -> Unit)? = null
) :
    DefaultLifecycleObserver {
    private var realEventSource: EventSource? = null
    private val factory = EventSources.createFactory(sseOkHttpClient)
    val eventLiveDataOriginal = MutableLiveData<String?>(null)
    val eventLiveData = MutableLiveData<T?>(null)
    val eventFlow = MutableSharedFlow<T>()

    /**
     * tryWhenFailure is checked again when the message is delivered, so setting it to false also
     * stops a retry that is already queued.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_MESSAGE_RETRY && tryWhenFailure) connect()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun realEventSource() = factory.newEventSource(
        Request.Builder().url(url).build(),
        object : EventSourceListener() {

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                onOpen?.invoke(this@SampleSSE)
                LLog.d("SampleSSE", "onOpen for $url")
                realEventSource = eventSource
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                LLog.d("SampleSSE", "onEvent for $url $type $data")
                // The listener runs on an OkHttp thread, so LiveData values are set through the
                // main-looper handler.
                handler.post { eventLiveDataOriginal.value = data }
                // If the data does not convert to T, runCatching drops the event, and only the raw
                // LiveData sees it. When T is String, the data is used as it is.
                runCatching {
                    val o =
                        if (typeInfo.classifier == String::class) data as T else data.fromJson<T>(typeInfo)
                    handler.post { eventLiveData.value = o }
                    // This blocks the reading thread until the shared flow accepts the value. With
                    // no collectors, emit returns at once and the value is lost.
                    runBlocking { eventFlow.emit(o as T) }
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                LLog.e("SampleSSE", "onFailure for $url ${t?.message}")
                if (tryWhenFailure) {
                    // A stream reset with code CANCEL returns without scheduling a retry.
                    if (t is StreamResetException && t.errorCode == ErrorCode.CANCEL) {
                        return
                    }
                    // A source that is no longer the held one was cancelled or replaced, so its
                    // failure schedules no reconnect. The check runs on the main thread, where
                    // connect() and the lifecycle callbacks change the held source.
                    handler.post {
                        if (eventSource !== realEventSource) return@post
                        cancel()
                        // cancel() clears the held source first, so the null check in tryReconnect
                        // passes and a retry is queued 10 seconds later.
                        tryReconnect(after = 10.seconds)
                    }
                }
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                onClose?.invoke(this@SampleSSE)
                LLog.e("SampleSSE", "onClosed for $url")
                // As above, clearing the source lets the retry be queued, here with the 5-second
                // default.
                cancel()
                tryReconnect()
            }
        }
    )

    /**
     * Queues a retry only when no source is held and retries are enabled. For example, 5 seconds
     * becomes a 5000 ms delay.
     */
    private fun tryReconnect(after: Duration = 5.seconds) {
        if (realEventSource == null && tryWhenFailure) {
            handler.sendEmptyMessageDelayed(WHAT_MESSAGE_RETRY, after.inWholeMilliseconds)
        }
    }

    fun connect(): SampleSSE<T> {
        handler.removeMessages(WHAT_MESSAGE_RETRY)
        realEventSource = realEventSource()
        return this
    }

    fun cancel() {
        handler.removeMessages(WHAT_MESSAGE_RETRY)
        realEventSource?.cancel()
        realEventSource = null
    }

    /**
     * The first resume with no source held also starts the first connection, because a zero delay
     * still posts a retry message.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tryReconnect(after = Duration.ZERO)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancel()
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
        super.onDestroy(owner)
    }
}

/**
 * Builds the object on the IO dispatcher and returns it. Without a lifecycle owner, nothing
 * connects until the caller calls connect().
 */
suspend inline fun <reified T> sse(
    url: String,
    lifecycleOwner: LifecycleOwner? = null,
    tryWhenFailure: Boolean = true,
    noinline onOpen: ((SampleSSE<T>) -> Unit)? = null,
    noinline onClose: ((SampleSSE<T>) -> Unit)? = null
) = withContext(Dispatchers.IO) {
    val sse = SampleSSE<T>(
        url = url,
        typeInfo = typeOf<T>(),
        tryWhenFailure = tryWhenFailure,
        onOpen = onOpen,
        onClose = onClose
    )
    // Observers are added on the main thread. An owner that is already resumed replays onResume,
    // which queues a connection.
    withContext(Dispatchers.Main) { lifecycleOwner?.lifecycle?.addObserver(sse) }
    sse
}
