package com.alrezo.tornado.model.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Client for server-sent event streams: the read timeout is off, because a stream stays open
 * and may be silent for a long time.
 */
val sseOkHttpClient: OkHttpClient by lazy {
    // newBuilder keeps the base client's connection pool, dispatcher and interceptors; only the
    // read timeout changes.
    MyRetrofit.okhttpClient.newBuilder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()
}
