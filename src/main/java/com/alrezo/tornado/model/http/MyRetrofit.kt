package com.alrezo.tornado.model.http

import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.lornera.app.http.ApiService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit instance. Its base URL is Constants.BASE_URL (chosen from the build-URL
 * settings); the instance is rebuilt when that value has changed since the last call.
 */
object MyRetrofit {

    /**
     * ApiService's paths are absolute URLs on ApiService.apiHost (a compile-time constant). When
     * the build-URL settings select a custom API URL (Constants.getApiServiceUrl returns it), those
     * requests go to that URL instead.
     */
    private val apiHostInterceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url.toString()
        val diyApiUrl = FengSettings.buildUrlDiyApiUrl
        if (diyApiUrl.isNullOrEmpty() || Constants.getApiServiceUrl() != diyApiUrl ||
            !url.startsWith(ApiService.apiHost)
        ) {
            return@Interceptor chain.proceed(request)
        }
        val newUrl = (diyApiUrl.trimEnd('/') + url.removePrefix(ApiService.apiHost)).toHttpUrlOrNull()
            ?: return@Interceptor chain.proceed(request)
        chain.proceed(request.newBuilder().url(newUrl).build())
    }

    @JvmStatic
    val okhttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(apiHostInterceptor)
            .build()
    }

    private var retrofit: Retrofit? = null

    @JvmStatic
    @Synchronized
    fun getRetrofit(): Retrofit {
        val baseUrl = Constants.BASE_URL
        val current = retrofit
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
