/*
 * Wraps the JSON "items" array as a list of FriendData entries.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class FriendListData(
    @SerializedName("items") val items: List<FriendData>,
)
