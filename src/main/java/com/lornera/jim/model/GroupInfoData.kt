/*
 * Maps one group's detailed JSON, nesting the member list, owner and management settings; every
 * field except the group id is nullable, so a missing key becomes null.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupInfoData(
    @SerializedName("group_id") val groupId: String,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("group_portrait") val groupPortrait: String?,
    @SerializedName("member_count") val memberCount: Int?,
    @SerializedName("members") val members: List<GroupMemberData>?,
    @SerializedName("owner") val owner: GroupOwnerData?,
    @SerializedName("my_role") val myRole: Int?,
    @SerializedName("group_management") val groupManagement: GroupManagementData?,
    @SerializedName("grp_display_name") val grpDisplayName: String?,
)
