package com.alrezo.tornado.uiv2

import com.google.gson.Gson
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil

/**
 * 处理邀请码信息
 */
suspend fun handleClipboardQuery(queryParameter: String, activity: MainActivity){
    val fengViewModel = getFengViewModel()
    // The Base64 payload must decode to an integer string, otherwise toInt throws before any
    // request is made.
    val code = Base64Util.decodeData(queryParameter).toInt().toString()
    val r = fengViewModel.generateQRCode(code)
    r.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // On failure the exception message is toasted and nothing is handed to the activity.
    if(r.isSuccess) {
        // The result is parsed as an integer, then Base64-decoded into ShareModel JSON.
        val code2 = Base64Util.decodeData(r.getOrThrow().toInt().toString())
        activity.handleParam(Gson().fromJson(code2, ShareModel::class.java))
    }
}
