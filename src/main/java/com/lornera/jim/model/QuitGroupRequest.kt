/*
 * Carries the id of the group to quit, written by Gson under group_id.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class QuitGroupRequest(
    @SerializedName("group_id") val groupId: String
)
