/*
 * Fetches the error-code list from the API, stores a non-null result in
 * FengSettings.jimErrorCodes, and returns the stored list when the request or its parsing fails.
 * findJimError looks up a message's local error code in that stored list, so it reads whatever
 * list is currently saved there.
 */
package com.lornera.app.v3.helper.jim

import com.raldazo.im.model.Message
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.jim.custom.model.localAttr
import com.lornera.jim.model.JimErrorCodeItem
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ResponseError

/*
* 拉取 Jim 错误码并缓存到本地，请求失败时返回本地缓存
* */
suspend fun refreshJimErrorCodes(): List<JimErrorCodeItem>? {
    return runCatching {
        runCatching {
            apiService.jimErrorCodes()
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }.onSuccess {
        if (it != null) {
            FengSettings.jimErrorCodes = it
            LLog.d("refreshJimErrorCodes saved")
        }
    }.getOrDefault(FengSettings.jimErrorCodes)
}



fun Message.findJimError() : JimErrorCodeItem? {
    // If the message has no localAttr or no errorCode, the inner return exits with null before any
    // item is compared.
    return FengSettings.jimErrorCodes.firstOrNull { it.code == (localAttr?.errorCode ?: return null) }
}
