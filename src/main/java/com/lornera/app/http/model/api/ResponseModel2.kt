package com.lornera.app.http.model.api

import java.io.Serializable

/**
 * 接口响应内容模型2
 * @param data 接口响应内容，使用泛型
 * @param code 接口响应状态码
 * @param msg 接口响应信息/说明
 */
data class ResponseModel2<T>(
    val code: Int? = null,
    val msg: String? = null,
    val data: T? = null
) : Serializable
