package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.lornera.app.http.ApiService
import com.lornera.jim.http.JimService
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit of the app. Its base address is Constants.BASE_URL (a setting), and every client
 * shares one cookie store, so the login session of the app also reaches SSE, downloads and web pages.
 * The instance is rebuilt when the base address has changed since the last call.
 */
object MyRetrofit {

    /**
     * Keyed by domain, path and name, so a newer cookie with the same key replaces the old one.
     */
    private val cookieStore = LinkedHashMap<String, Cookie>()

    private val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(cookieStore) {
                // Key example: domain example.com, path /, name sid gives "example.com/|sid".
                cookies.forEach { cookieStore[it.domain + it.path + "|" + it.name] = it }
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(cookieStore) {
            val now = System.currentTimeMillis()
            // Expired cookies are dropped before matching, so they are never sent; this cleanup
            // runs only when a request loads cookies.
            cookieStore.values.removeAll { it.expiresAt < now }
            // Cookie.matches checks domain, path and the secure flag against the request URL.
            cookieStore.values.filter { it.matches(url) }
        }
    }

    /**
     * ApiService's and the chat service's (JimService) paths are absolute URLs on their apiHost
     * (compile-time constants). When the build-URL settings select a custom API URL
     * (Constants.getApiServiceUrl returns it), those requests go to that URL instead.
     */
    private val apiHostInterceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url.toString()
        val diyApiUrl = FengSettings.buildUrlDiyApiUrl
        val apiHost = listOf(ApiService.apiHost, JimService.apiHost).firstOrNull { url.startsWith(it) }
        // Rewrites only when the custom URL is set, is the one selected now, and the request
        // starts with a known apiHost; otherwise it passes unchanged.
        if (diyApiUrl.isNullOrEmpty() || Constants.getApiServiceUrl() != diyApiUrl || apiHost == null) {
            return@Interceptor chain.proceed(request)
        }
        // Example: host prefix H, rest "/v1/x" and custom URL "D/" give "D/v1/x"; trimEnd avoids a
        // double slash. An unparsable result falls back to the original request.
        val newUrl = (diyApiUrl.trimEnd('/') + url.removePrefix(apiHost)).toHttpUrlOrNull()
            ?: return@Interceptor chain.proceed(request)
        chain.proceed(request.newBuilder().url(newUrl).build())
    }

    @JvmStatic
    val okhttpClient: OkHttpClient by lazy {
        // Interceptors run in the order added: apiHostInterceptor first, so the logout check below
        // sees the reply to the rewritten request.
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(apiHostInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // A reply that says the login is gone sends the app back to its login state. An event stream is
                // not peeked: it stays open, and the peek would hold its events back until it closes.
                if (response.body?.contentType()?.subtype != "event-stream")
                    // Peeks at most 64 KiB (65536 bytes) without consuming the body, so a longer
                    // reply is checked only by its start; runCatching keeps a check failure from
                    // failing the request.
                    runCatching { response.peekBody(64 * 1024).string().checkAndSendLogoutStatusForApiResponse() }
                response
            }
            .build()
    }

    /**
     * Read and written only inside the synchronized getRetrofit.
     */
    private var retrofit: Retrofit? = null

    @JvmStatic
    @Synchronized
    fun getRetrofit(): Retrofit {
        val baseUrl = Constants.BASE_URL
        val current = retrofit
        // Retrofit rejects a base address without a trailing '/', so BASE_URL must keep one. The
        // string compare also needs BASE_URL in HttpUrl's normal form, or a new instance is built
        // on every call.
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        // The shared okhttpClient is reused, so cookies and interceptors carry over to each
        // rebuilt instance.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }

    /**
     * A copy taken under the lock, so callers can iterate while requests save cookies.
     */
    fun cookies(): List<Cookie> = synchronized(cookieStore) { cookieStore.values.toList() }
}

fun getFengAppService(): FengAppService = fengAppService

/** The cookies that the app's requests hold now (for a web page that must share the session). */
fun getCookieCache(): List<Cookie> = MyRetrofit.cookies()

/** Large files: no read timeout, and no peeking of the body. */
fun getDownloaderOkHttpClient(): OkHttpClient =
    MyRetrofit.okhttpClient.newBuilder().apply { interceptors().clear() }.readTimeout(0, TimeUnit.SECONDS).build()

/** Runs one call and hands back its content; a "fail" answer is thrown as ApiException with its error. */
suspend fun <T> apiCall(apiCall: suspend () -> AbsBaseModel<T>): T {
    // Unlike handleFailureWithResponse, errors thrown by apiCall pass through unchanged, and no
    // errCode is exempt from the fail check.
    val body = apiCall()
    if (body.result == "fail") throw ApiException(body.error)
    return body.content
}

/** Older name of fengAppService, still used by some screens. */
val fengApiService: FengAppService get() = fengAppService
