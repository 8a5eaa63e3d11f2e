/*
 * Pairs a words string with a Location; both may be null, and Gson reads each from the key named
 * in its SerializedName.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class RegisteredCapital(
    @SerializedName("location") val location: Location?,
    @SerializedName("words") val words: String?
) : BaseAbsModel()
