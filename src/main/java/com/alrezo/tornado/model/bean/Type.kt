/*
 * Same shape as TermOfValidity: a nullable location and words text, each mapped by @SerializedName
 * from the JSON key of the same name.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class Type(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
) : BaseAbsModel()
