/*
 * Pairs a words string with a Location box, and SerializedName fixes the Gson JSON key for each
 * field.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class LegalPerson(
        @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
):BaseAbsModel()
