package com.lornera.jim.custom.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * 用户扩展字段。
 */
data class UserExtra(
    @SerializedName("placeholder") @Json(name = "placeholder") var placeholder: Int? = null,
)
