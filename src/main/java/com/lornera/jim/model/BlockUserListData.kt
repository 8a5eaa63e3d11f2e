/*
 * Blocked-user list parsed from JSON, holding the items plus a nullable "offset" string.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class BlockUserListData(
    @SerializedName("items") val items: List<BlockUserData>,
    @SerializedName("offset") val offset: String?,
)
