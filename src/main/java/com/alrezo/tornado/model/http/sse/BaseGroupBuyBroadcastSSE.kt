/*
 * Keeps one server-sent-event stream that publishes "message" events to liveData on the main
 * thread and takes its reconnect delay from "interval" events. Activity lifecycle callbacks open
 * it when a host activity resumes or liveData has active observers, and close it when an activity
 * stops with no observers left. After a close or failure the stream is cancelled and reconnected
 * after the interval, unless it was stopped for the background or reset with CANCEL.
 */
package com.alrezo.tornado.model.http.sse

import android.app.Application
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.alrezo.tornado.model.http.sseOkHttpClient
import com.alrezo.tornado.ui.base.IGroupBuyBroadcastHost
import com.alrezo.tornado.ui.base.SampleActivityLifecycleCallbacks
import com.alrezo.tornado.utils.LLog

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.toLongOrDefault
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import android.app.Activity

object BaseGroupBuyBroadcastSSE {
    val liveData = MutableLiveData<String>()
    private val handler = android.os.Handler(Looper.getMainLooper())
    /**
     * Null until the first open, false while open, true after cancel; only true lets tryReconnect
     * connect.
     */
    private var isCanceled: Boolean? = null

    /**
     * True while the stream is stopped because no activity needs it.
     */
    @Volatile
    private var isStoppedInBackground = false

    /**
     * First access builds the source, and the OkHttp factory connects it at once; the cast allows
     * a later connect for reconnects.
     */
    private val realEventSource by lazy {
        EventSources.createFactory(sseOkHttpClient).newEventSource(
            Request.Builder().url("https://api.shop.example/mall/goods/groupBuyEvent").build(),
            object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    LLog.d("BaseGroupBuyBroadcast", "onOpen")
                    isCanceled = false
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    LLog.d("BaseGroupBuyBroadcast", "$id $type $data")
                    runCatching {
                        if (type == "interval") {
                            // Seconds, so "5" gives a 5000 ms reconnect delay; unparsable data
                            // sets 0, an immediate retry.
                            interval = data.toLongOrDefault(0L)
                        }
                    }
                    runCatching {
                        if (type == "message") {
                            // Listener callbacks run off the main thread, and LiveData.value may
                            // only be set on it.
                            handler.post {
                                liveData.value = data
                            }
                        }
                    }
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    super.onFailure(eventSource, t, response)
                    LLog.d("BaseGroupBuyBroadcast", t?.message.toString())
                    // Failures caused by the background cancel must not schedule a reconnect.
                    if (isStoppedInBackground) {
                        return
                    }
                    if (t is StreamResetException) {
                        // A cancelled stream is not reconnected
                        if (t.errorCode == ErrorCode.CANCEL) {
                            return
                        }
                    }
                    cancel()
                    // Cancel first so isCanceled is true when the delayed tryReconnect runs.
                    handler.postDelayed({tryReconnect()}, interval*1000)
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    LLog.d("BaseGroupBuyBroadcast", "onClosed")
                    cancel()
                    handler.postDelayed({tryReconnect()}, interval*1000)
                }
            }) as RealEventSource
    }

    private var interval = 0L

    private fun cancel() {
        realEventSource.cancel()
        isCanceled = true
    }

    private fun tryReconnect() {
        // Clears every pending task on this handler, including queued liveData posts, so scheduled
        // reconnects do not stack.
        handler.removeCallbacksAndMessages(null)
        if (isCanceled == true) {
            realEventSource.connect(sseOkHttpClient)
        }
    }

    fun start(app: Application) {
        app.registerActivityLifecycleCallbacks(object : SampleActivityLifecycleCallbacks() {
            override fun onActivityPostResumed(activity: Activity) {
                super.onActivityPostResumed(activity)
                LLog.d("BaseGroupBuyBroadcast", "$activity onActivityPostStarted")
                if (activity is IGroupBuyBroadcastHost || liveData.hasActiveObservers()) {
                    LLog.d("BaseGroupBuyBroadcast", "$activity onActivityPostStarted run")
                    isStoppedInBackground = false
                    // Forces creation, so the first resume opens the stream; later resumes
                    // reconnect only if cancelled.
                    realEventSource.request()
                    tryReconnect()
                }
            }

            override fun onActivityPostStopped(activity: Activity) {
                super.onActivityPostStopped(activity)
                LLog.d("BaseGroupBuyBroadcast", "$activity onActivityPostStopped")
                // isCanceled == false means the stream is open, so stops before any open or after
                // a cancel do nothing.
                if (!liveData.hasActiveObservers() && isCanceled == false) {
                    LLog.d("BaseGroupBuyBroadcast", "$activity onActivityPostStopped cancel")
                    isStoppedInBackground = true
                    cancel()
                }
            }
        })
    }
}
