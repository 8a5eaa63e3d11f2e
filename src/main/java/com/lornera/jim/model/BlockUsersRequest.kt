/*
 * Request body that sends a list of user ids as JSON "block_user_ids".
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class BlockUsersRequest(
    @SerializedName("block_user_ids")
    val blockUserIds: List<String>
)
