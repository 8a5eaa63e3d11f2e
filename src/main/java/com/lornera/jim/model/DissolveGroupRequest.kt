/*
 * Request body that names a single group by its JSON "group_id".
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class DissolveGroupRequest(
    @SerializedName("group_id") val groupId: String
)
