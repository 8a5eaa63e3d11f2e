package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * 营业执照得到的信息
 */
data class CertificateNo(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
) : BaseAbsModel()
