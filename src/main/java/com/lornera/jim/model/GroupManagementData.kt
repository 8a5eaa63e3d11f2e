/*
 * Maps group management settings as nullable integers, so a missing JSON key stays null rather
 * than zero.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupManagementData(
    @SerializedName("group_mute") val groupMute: Int?,
    @SerializedName("max_admin_count") val maxAdminCount: Int?,
    @SerializedName("admin_count") val adminCount: Int?,
    @SerializedName("group_verify_type") val groupVerifyType: Int?,
)
