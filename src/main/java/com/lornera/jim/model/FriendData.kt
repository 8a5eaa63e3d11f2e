/*
 * One friend parsed from JSON, with a required "user_id", optional nickname, avatar and "pinyin",
 * and a nested "friend_info". Every optional default is null, the same as for an absent field.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class FriendData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("pinyin") val pinyin: String? = null,
    @SerializedName("friend_info") val friendInfo: FriendInfoData? = null
)
