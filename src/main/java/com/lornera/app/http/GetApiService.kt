package com.lornera.app.http

/**
 * Call form of apiService; the first call creates it.
 */
fun getApiService(): ApiService = apiService

fun getAgriService(): AgriService = agriService
