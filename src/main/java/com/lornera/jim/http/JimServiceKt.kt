/*
 * Lazily creates the shared JimService proxy; innerRetrofit must be assigned before first use.
 */
package com.lornera.jim.http

import retrofit2.Retrofit

lateinit var innerRetrofit: Retrofit

val jimService: JimService by lazy { innerRetrofit.create(JimService::class.java) }
