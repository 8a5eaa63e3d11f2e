/*
 * Turns a throwable from a network call into a user-facing message. The message is chosen by
 * exception type and, for HTTP errors, by status code range. The stack trace is printed first. For
 * server errors and unknown hosts, the method checks connectivity through NetworkUtil to choose
 * between an offline message and a retry message.
 */
package com.alrezo.tornado.utils

import android.net.ParseException
import android.text.TextUtils
import com.google.gson.JsonParseException
import com.lornera.myktx.printlnDebug
import com.alrezo.tornado.MyApplication
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic

/**
 * 处理异常
 */
object ResponseError {
    private val TAG: String = ResponseError::class.java.simpleName

    @JvmStatic
    fun handle(throwable: Throwable?): String {
        throwable?.printStackTrace()
        return when (throwable) {
            is HttpException -> {
                val code = throwable.code()
                // Codes below 400, such as 304, match neither range and leave error empty, so the
                // fallback below fills it from the HTTP message.
                var error = ""
                when (code) {
                    in 400..499 -> {
                        error = "错误网络请求：$code"
                    }

                    in 500..Int.MAX_VALUE -> {
                        // A 5xx reply is reported as no network when the device is offline,
                        // otherwise as the service being unavailable, with the code.
                        if (!NetworkUtil.isNetworkAvailable(MyApplication.instance)) {
                            error = "当前无网络，请检查您的网络设置"
                        } else {
                            error = "该服务暂时不可用：$code"
                        }
                    }
                }

                when {
                    TextUtils.isEmpty(error) -> {
                        error = "发生未知网络错误：${throwable.message()}"
                    }

                    else -> {}
                }
                error
            }
            is UnknownHostException -> {
                if (!NetworkUtil.isNetworkAvailable(MyApplication.instance)) {
                    "当前无网络，请检查您的网络设置"
                } else {
                    "网络不可用，请稍后重试"
                }
            }
            is ConnectException -> {
                "网络不可用，请稍后重试"
            }
            is InterruptedIOException -> {
                "请求超时，请稍后重试"
            }
            is JsonParseException, is JSONException, is ParseException -> {
                "数据解析出错"
            }
            else -> {
                // This branch matches by simple class name rather than by type. A null throwable
                // also lands here and yields the generic message with null as its text.
                if (throwable != null && "LeftCompositionCancellationException" == throwable::class.java.simpleName) {
                    printlnDebug(throwable.message)
                    "请重试"
                } else {
                    "发生异常：${throwable?.message}"
                }
            }
        }
    }
}
