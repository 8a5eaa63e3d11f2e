/*
 * Request body answering the application from "sponsor_id", where "is_agree" true means
 * acceptance.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class ConfirmFriendRequest(
    @SerializedName("sponsor_id") val sponsorId: String,
    @SerializedName("is_agree") val isAgree: Boolean
)
