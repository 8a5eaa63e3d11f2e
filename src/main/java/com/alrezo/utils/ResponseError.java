/*
 * Turns a failed network call into a Chinese message for the user, choosing the text by the
 * exception's type. HTTP errors are checked first.
 */
package com.alrezo.utils;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseError {
    public static String handle(Throwable e) {
        String responseError = "";
        if (e instanceof HttpException) {
            //HTTP错误
            int error = ((HttpException) e).code();
            // A 404 gives 错误网络请求：404 and a 503 gives 该服务暂时不可用：503. Codes below 400 match neither
            // branch and fall through to the message fallback below.
            if (error >= 400 && error < 500) {
                responseError = "错误网络请求：" + error;
            } else if (error >= 500) {
                responseError = "该服务暂时不可用：" + error;
            }
            if(TextUtils.isEmpty(responseError)){
                responseError = "发生未知错误网络："+((HttpException) e).message();
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            //连接错误
            responseError = "链接出错或未知主机链接";
        } else if (e instanceof InterruptedIOException) {
            //连接超时
            responseError = "请求超时";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            responseError = "数据解析错误";
        } else {
            // getMessage() may be null, and string concatenation then prints the word null.
            responseError = "发生未知错误: "+e.getMessage();
        }

        return responseError;
    }
}
