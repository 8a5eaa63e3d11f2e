/*
 * Holds a Gson-parsed reply whose snake_case keys map to camelCase properties through
 * SerializedName; every field is nullable, so callers must null-check errorCode and result.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class BaiduFaceMatch(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("dec_image")
    val decImage: String?,
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("result")
    val result: ResultInfo?,
    @SerializedName("risk_level")
    val riskLevel: String?,
    @SerializedName("risk_tag")
    val riskTag: List<String>?
) : BaseAbsModel()
