/*
 * Calls clearDevideToken with the token and 0, blocking until its first emitted BaseModel arrives.
 */
package com.lornera.app.v3.more

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.model.http.MyAppService

internal suspend fun fetchBaseModel(token: String?): BaseModel {
    return MyAppService.myAppService
        .clearDevideToken(token, 0)
        .blockingFirst()
}
