/*
 * One blocked user parsed from JSON, where nickname and avatar may be null.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class BlockUserData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar") val avatar: String?,
)
