/*
 * Request body that sends the target user's id as JSON "friend_id".
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class ApplyFriendRequest(
    @SerializedName("friend_id") val friendId: String
)
