package com.lornera.app.http

import com.alrezo.tornado.model.http.MyRetrofit

/**
 * The service is created on first use, so MyRetrofit is only read then.
 */
val apiService: ApiService by lazy {
    // Runs once, on first read; every later read gets this instance.
    MyRetrofit.getRetrofit().create(ApiService::class.java)
}
