/*
 * Pairs a friend id with the display name to set, sent under snake_case keys.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class SetFriendDisplayNameRequest(
    @SerializedName("friend_id") val friendId: String,
    @SerializedName("friend_display_name") val friendDisplayName: String
)
