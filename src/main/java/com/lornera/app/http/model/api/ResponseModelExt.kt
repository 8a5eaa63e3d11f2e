package com.lornera.app.http.model.api

import java.io.Serializable

/**
 * 接口响应内容模型扩展类
 * @param content 接口响应内容，使用泛型
 * @param status 接口响应状态码
 * @param message 接口响应信息/说明
 * @param ext 接口扩展内容，使用泛型；示例<Bean, ResponseExt>类型的响应格式：
 *
 * {"content": [{"name": "a"},{"name": "a"}],"ext": { "total": 19 },"status": 200,"message": "Ok"}
 */
open class ResponseModelExt<T, E>(
    open var content: T? = null,
    open var status: Int = 200,
    open var message: String = "Ok",
    open var ext: E? = null,
    open var time: String? = null
) : Serializable
