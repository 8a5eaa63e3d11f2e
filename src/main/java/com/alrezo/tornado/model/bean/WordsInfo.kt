/*
 * Holds one location and text pair; with no @SerializedName, Gson's default naming matches JSON
 * keys by property name.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class WordsInfo(
    val location: Location?,
    val words: String?
) : BaseAbsModel()
