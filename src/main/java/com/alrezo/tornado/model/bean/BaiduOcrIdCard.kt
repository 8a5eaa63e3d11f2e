/*
 * Holds the parsed reply of an ID-card OCR service: each @SerializedName maps a snake_case JSON
 * key to its camelCase property for Gson.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * Every property is nullable, so a reply carrying only errorCode and errorMsg, or lacking photo
 * and location data, still parses; callers must null-check each field.
 */
data class BaiduOcrIdCard(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("idcard_number_type")
    val idcardNumberType: Int?,
    @SerializedName("image_status")
    val imageStatus: String?,
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("risk_type")
    val riskType: String?,
    @SerializedName("edit_tool")
    val editTool: String?,
    @SerializedName("words_result")
    val wordsResult: WordsResult?,
    @SerializedName("words_result_num")
    val wordsResultNum: Int?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("photo_location")
    val photoLocation: Location?,
    @SerializedName("card_image")
    val cardImage: String?,
    @SerializedName("card_location")
    val cardLocation: Location?
) : BaseAbsModel()
