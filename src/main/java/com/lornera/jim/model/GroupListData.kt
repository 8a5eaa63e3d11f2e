/*
 * Wraps group list entries plus an optional offset string from JSON.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupListData(
    @SerializedName("items") val items: List<GroupItemData>,
    @SerializedName("offset") val offset: String?,
)
