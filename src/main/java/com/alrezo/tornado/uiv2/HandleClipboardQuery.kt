package com.alrezo.tornado.uiv2

import com.google.gson.Gson
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.http.MyAppService
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理邀请码信息
 */
suspend fun handleClipboardQuery(queryParameter: String, activity: MainActivity){
    // The Base64 payload must decode to an integer string, otherwise toInt throws before any
    // request is made.
    val code = Base64Util.decodeData(queryParameter).toInt().toString()
    // The integer is the key of a stored QR code, which is looked up to get the share.
    val r = runCatching { withContext(Dispatchers.IO) { MyAppService.myAppService.getQRCode(code).blockingFirst() } }
    r.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // On failure the exception message is toasted and nothing is handed to the activity.
    if(r.isSuccess) {
        // The stored content is Base64-decoded into ShareModel JSON.
        val code2 = Base64Util.decodeData(r.getOrThrow().content.content)
        activity.handleParam(Gson().fromJson(code2, ShareModel::class.java))
    }
}
