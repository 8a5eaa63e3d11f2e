package com.alrezo.tornado.model.http

// Lazily created Retrofit service, shared across the app
val fengAppService2: FengAppService2 by lazy {
    // Created on first access and then reused, so every caller shares one service instance.
    MyRetrofit.getRetrofit().create(FengAppService2::class.java)
}

/** Older name of fengAppService2, still used by some screens. */
val fengApiService2: FengAppService2 get() = fengAppService2
