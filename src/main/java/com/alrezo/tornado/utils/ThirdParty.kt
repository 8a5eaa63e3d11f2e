/*
 * Lazily creates and caches the WeChat and QQ SDK entry points in a singleton. Every call through
 * WXApi() or QQApi() after the first reuses the one instance, built with the application context.
 * The WeChat instance is registered with its app id once, when it is created.
 */
package com.alrezo.tornado.utils

import com.alrezo.tornado.MyApplication
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

object ThirdParty {
    private const val fileProvider = "com.alrezo.tornado.fileProvider"

    private var wxApi: IWXAPI? = null
    val WXApi: IWXAPI
        get() = wxApi ?: WXAPIFactory.createWXAPI(MyApplication.instance, "YOUR_WX_APP_ID").apply {
            wxApi = this
            this?.registerApp("YOUR_WX_APP_ID")
        }

    private var qqApi: Tencent? = null
    val QQApi: Tencent
        get() = qqApi ?: Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.instance, fileProvider).apply {
            qqApi = this
        }
}

/**
 * The shared WeChat API of [ThirdParty].
 */
fun WXApi(): IWXAPI = ThirdParty.WXApi

/**
 * The shared QQ API of [ThirdParty].
 */
fun QQApi(): Tencent = ThirdParty.QQApi
