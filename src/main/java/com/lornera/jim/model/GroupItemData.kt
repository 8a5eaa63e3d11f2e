/*
 * Maps the short form of a group, with its id, name and portrait, used as each GroupListData
 * entry.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupItemData(
    @SerializedName("group_id") val groupId: String,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("group_portrait") val groupPortrait: String?,
)
