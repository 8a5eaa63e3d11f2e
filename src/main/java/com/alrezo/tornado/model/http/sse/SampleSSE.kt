/*
 * Keeps a server-sent-events connection to one URL open and publishes each "message" event,
 * decoded from JSON into T, through both a LiveData and a SharedFlow. connect() builds an OkHttp
 * event source whose listener parses events and, on failure or close, calls tryReconnect, which
 * posts a delayed retry to a main-looper Handler that calls connect() again. As a lifecycle
 * observer, the class drops the connection and any pending retry on pause, and on resume asks for
 * an immediate reconnect that only happens when no source is held. The sse helper builds an
 * instance on the IO dispatcher and registers it as an observer on the main dispatcher.
 */
package com.alrezo.tornado.model.http.sse

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alrezo.tornado.model.http.sseOkHttpClient
import com.alrezo.tornado.moshi.fromJson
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
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * typeInfo carries the full runtime type of T, generic arguments included, because T itself is
 * erased and fromJson needs it to decode.
 */
class SampleSSE<T>(val url: String, private val typeInfo: KType) : DefaultLifecycleObserver {
    private val factory: EventSource.Factory = EventSources.createFactory(sseOkHttpClient)

    @Deprecated("use eventFlow")
    val eventLiveData = MutableLiveData<T>(null)
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and values emitted with no collectors are dropped.
     */
    val eventFlow = MutableSharedFlow<T>() // 给kotlin的collect使用

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Retries, and so the connect() calls they trigger, run on the main thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WHAT_MESSAGE_RETRY -> connect()
            }
        }
    }

    /**
     * Null means no connection is held, and tryReconnect uses that to decide whether to schedule a
     * retry.
     */
    private var realEventSource: RealEventSource? = null

    private fun realEventSource(): RealEventSource {
        val eventSource = factory.newEventSource(
            request = Request.Builder().url(url).build(),
            listener = object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    LLog.d(TAG, "onOpen for $url")
                    realEventSource = eventSource as RealEventSource
                }

                override fun onEvent(
                    eventSource: EventSource, id: String?, type: String?, data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    LLog.d(TAG, "onEvent for $url $type $data")
                    // 只处理 message 类型的事件, 解析失败时忽略
                    runCatching {
                        if (type == "message") {
                            val event = fromJson<T>(data, typeInfo)
                            // LiveData.value may only be set on the main thread, so the assignment
                            // is posted there.
                            handler.post {
                                eventLiveData.value = event
                            }
                            // This blocks OkHttp's reader thread until collectors accept the
                            // event, so events arrive in order and reading stalls while collectors
                            // are slow.
                            runBlocking {
                                eventFlow.emit(event)
                            }
                        }
                    }.onFailure {
                    }
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    super.onFailure(eventSource, t, response)
                    LLog.e(TAG, "onFailure for $url ${t?.message}")
                    // Runs on the main thread so the check sees the source set by connect().
                    handler.post {
                        // The identity check makes a failure from a source already replaced by a
                        // newer connect() or cleared by cancel() do nothing, so it cannot queue an
                        // extra retry.
                        if (realEventSource === eventSource) {
                            realEventSource = null
                            tryReconnect()
                        }
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    LLog.e(TAG, "onClosed for $url")
                    cancel()
                    tryReconnect()
                }
            }
        )
        return eventSource as RealEventSource
    }

    private fun tryReconnect(delay: Duration = 10.seconds) {
        // Schedules a retry only while no source is held. onClosed clears it through cancel()
        // first, so a closed stream retries after 10 seconds. onFailure clears it when the failed
        // source is still the current one, so a failed stream also retries.
        if (realEventSource == null) handler.sendEmptyMessageDelayed(WHAT_MESSAGE_RETRY, delay.inWholeMilliseconds)
    }

    fun connect(): SampleSSE<T> {
        // Removing the queued retry first stops it from opening a second source after this one.
        handler.removeMessages(WHAT_MESSAGE_RETRY)
        realEventSource = realEventSource()
        return this
    }

    fun cancel() {
        // 取消所有重连任务
        handler.removeMessages(WHAT_MESSAGE_RETRY)

        realEventSource?.cancel()
        realEventSource = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // With a zero delay the retry message runs on the main looper after onResume returns, so
        // connect() is not called from inside the lifecycle callback.
        tryReconnect(0.seconds)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancel()
        super.onPause(owner)
    }
}

private const val WHAT_MESSAGE_RETRY = 1024

/**
 * When an owner that is already resumed is given, addObserver replays onResume, which triggers the
 * first connect(). With no owner, nothing here connects until the caller calls connect().
 */
suspend inline fun <reified T> sse(url: String, lifecycleOwner: LifecycleOwner? = null): SampleSSE<T> = withContext(Dispatchers.IO) {
    SampleSSE<T>(
        url = url,
        typeInfo = typeOf<T>()
    ).also { withContext(Dispatchers.Main) { lifecycleOwner?.lifecycle?.addObserver(it) } }
}
