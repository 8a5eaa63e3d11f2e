package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * 对应的公司名称
 */
data class CompanyName(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
) : BaseAbsModel()
