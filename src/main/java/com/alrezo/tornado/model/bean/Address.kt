/*
 * Gson-mapped pair of a location and its text words; either stays null when absent from the JSON.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class Address(
    @SerializedName("location") val location: Location?,
    @SerializedName("words") val words: String?
):BaseAbsModel()
