/*
 * One friend-application entry parsed from JSON. Each default equals its type's zero value, so an
 * absent field reads as 0 or false either way.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class FriendApplicationItem(
    @SerializedName("target_user") val targetUser: FriendTargetUserData,
    @SerializedName("is_sponsor") val isSponsor: Boolean = false,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("apply_time") val applyTime: Long = 0L
)
