package com.lornera.app.http.model.api

/**
 * 接口响应内容模型，ext 不限类型
 */
open class ResponseModel<T> : ResponseModelExt<T, Any?>()
