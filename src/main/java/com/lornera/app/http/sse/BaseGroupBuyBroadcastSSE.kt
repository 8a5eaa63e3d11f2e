/*
 * Keeps one server-sent event stream from a fixed URL open while the app's activities need it, and
 * forwards each "message" event's data into liveData on the main thread. start registers lifecycle
 * callbacks: a resume opens the stream through tryReconnect, and a stop with no active liveData
 * observers cancels it and sets isStoppedInBackground. When the stream fails or closes, the
 * listener cancels it and schedules tryReconnect after the server-sent interval. All state is
 * shared in this object, and handler holds both the queued liveData updates and any pending
 * reconnect.
 */
package com.lornera.app.http.sse

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.alrezo.tornado.model.http.sseOkHttpClient
import com.alrezo.tornado.ui.base.IGroupBuyBroadcastHost
import com.alrezo.tornado.ui.base.SampleActivityLifecycleCallbacks
import com.alrezo.tornado.utils.LLog
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.internal.toLongOrDefault
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

private const val TAG = "BaseGroupBuyBroadcast"

object BaseGroupBuyBroadcastSSE {

    /**
     * Each newEventSource call on this factory starts a connection right away.
     */
    private val factory = EventSources.createFactory(sseOkHttpClient)

    /**
     * Null means no stream is held, which is the only case in which tryReconnect opens a new one.
     */
    private var realEventSource: EventSource? = null

    /**
     * Reconnect delay in seconds, taken from the latest "interval" event; it stays 0 until one
     * arrives, so a data value of "5" gives a 5000 ms delay.
     */
    private var interval: Long = 0L

    val liveData = MutableLiveData<String>()

    /**
     * Null before the first open, false after onOpen and true after cancel; the stop callback
     * cancels only when it is exactly false.
     */
    private var isCanceled: Boolean? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * True while the stream is stopped because no activity needs it.
     */
    @Volatile
    private var isStoppedInBackground = false

    private fun realEventSource(): EventSource {
        return factory.newEventSource(
            request = Request.Builder()
                .url("https://api.mall.example/mall/goods/groupBuyEvent")
                .build(),
            listener = object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    LLog.d(TAG, "onOpen")
                    isCanceled = false
                    realEventSource = eventSource
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    LLog.d(TAG, "$id $type $data")
                    // A non-numeric interval value falls back to 0, which means reconnects happen
                    // with no delay.
                    runCatching {
                        if (type == "interval")
                            interval = data.toLongOrDefault(0)
                    }
                    runCatching {
                        if (type == "message") {
                            // Posting to the main handler lets liveData.value be set on the main
                            // thread, because listener callbacks do not arrive there.
                            handler.post {
                                liveData.value = data
                            }
                        }
                    }
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    super.onFailure(eventSource, t, response)
                    LLog.d(TAG, "${t?.message}")
                    // A stream stopped on purpose in the background must not schedule a reconnect.
                    if (isStoppedInBackground) {
                        return
                    }
                    if (t is StreamResetException) {
                        // An HTTP/2 reset with the CANCEL code is also treated as a deliberate
                        // stop.
                        if (t.errorCode == ErrorCode.CANCEL) {
                            return
                        }
                    }
                    // Clearing realEventSource here lets the delayed tryReconnect build a fresh
                    // stream.
                    cancel()
                    handler.postDelayed({
                        tryReconnect()
                    }, interval * 1000)
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    LLog.d(TAG, "onClosed")
                    cancel()
                    handler.postDelayed({
                        tryReconnect()
                    }, interval * 1000)
                }
            }
        )
    }

    /**
     * Drops every pending handler callback, including queued liveData updates and reconnects, then
     * releases the stream.
     */
    private fun cancel() {
        handler.removeCallbacksAndMessages(null)
        realEventSource?.cancel()
        realEventSource = null
        isCanceled = true
    }

    private fun tryReconnect() {
        // Opening a stream only when none is held keeps repeated resumes from starting duplicate
        // streams.
        if (realEventSource == null) {
            handler.removeCallbacksAndMessages(null)
            realEventSource = realEventSource()
        }
    }

    /**
     * Each call registers another set of lifecycle callbacks, so it should be called once.
     */
    fun start(app: Application) {
        app.registerActivityLifecycleCallbacks(object : SampleActivityLifecycleCallbacks() {
            override fun onActivityPostResumed(activity: Activity) {
                super.onActivityPostResumed(activity)
                LLog.d(TAG, "$activity onActivityPostStarted")
                // The resume is skipped only when the activity is not a host and liveData also has
                // no active observers.
                if (activity !is IGroupBuyBroadcastHost && !liveData.hasActiveObservers())
                    return
                LLog.d(TAG, "$activity onActivityPostStarted run")
                isStoppedInBackground = false
                tryReconnect()
            }

            override fun onActivityPostStopped(activity: Activity) {
                super.onActivityPostStopped(activity)
                LLog.d(TAG, "$activity onActivityPostStopped")
                // Cancels only when nothing observes liveData and a stream has opened and has not
                // been canceled yet.
                if (!liveData.hasActiveObservers() && isCanceled == false) {
                    LLog.d(TAG, "$activity onActivityPostStopped cancel")
                    isStoppedInBackground = true
                    cancel()
                }
            }
        })
    }

}
