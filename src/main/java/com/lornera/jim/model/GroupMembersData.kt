/*
 * Holds one page of GroupMemberData items with a nullable offset string.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupMembersData(
    @SerializedName("items") val items: List<GroupMemberData>,
    @SerializedName("offset") val offset: String?
)
