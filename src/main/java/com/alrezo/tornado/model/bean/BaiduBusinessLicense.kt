/*
 * Gson fills these nullable properties from snake_case JSON keys through SerializedName, so an
 * absent key leaves its property null.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class BaiduBusinessLicense(
    @SerializedName("direction")
    val direction: Int?,
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("words_result")
    val wordsResult: WordsResultBL?,
    @SerializedName("words_result_num")
    val wordsResultNum: Int?
) : BaseAbsModel()
