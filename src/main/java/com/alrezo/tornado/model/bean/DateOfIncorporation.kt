package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * 成立日期
 */
data class DateOfIncorporation(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
) : BaseAbsModel()
