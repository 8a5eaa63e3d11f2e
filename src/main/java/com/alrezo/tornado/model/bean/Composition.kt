package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * 经营范围
 */
data class Composition(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
) : BaseAbsModel()
