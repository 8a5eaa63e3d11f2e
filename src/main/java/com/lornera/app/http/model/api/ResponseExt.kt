package com.lornera.app.http.model.api

import java.io.Serializable

/**
 * 接口响应内容模型扩展类
 * 可扩展其他接口返回参数
 * @param total 分页总数
 */
open class ResponseExt(open val total: Long? = null) : Serializable
