/*
 * Wrapper that holds the parsed friend-application entries under JSON "items".
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class FriendApplicationListData(
    @SerializedName("items") val items: List<FriendApplicationItem>
)
