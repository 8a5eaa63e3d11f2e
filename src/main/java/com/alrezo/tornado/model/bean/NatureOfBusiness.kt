/*
 * Holds a nullable location and free-text words, each bound by Gson to its serialized name.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class NatureOfBusiness(
    @SerializedName("location") val location: Location?,
    @SerializedName("words") val words: String?
) : BaseAbsModel()
