/*
 * Gson-mapped record with the same serialized shape as Address: a nullable location and words.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class ApprovalDate(
    @SerializedName("location") val location: Location?,
    @SerializedName("words") val words: String?
):BaseAbsModel()
