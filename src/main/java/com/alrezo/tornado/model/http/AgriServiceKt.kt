/*
 * Exposes one lazily created Retrofit implementation of AgriService.
 */
package com.alrezo.tornado.model.http

val agriService: AgriService by lazy {
    MyRetrofit.getRetrofit().create(AgriService::class.java)
}
