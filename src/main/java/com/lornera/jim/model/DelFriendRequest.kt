/*
 * Request body that sends a list of user ids as JSON "friend_ids".
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class DelFriendRequest(
    @SerializedName("friend_ids") val friendIds: List<String>
)
