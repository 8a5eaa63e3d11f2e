/*
 * Gson request body carrying the language and both verify-type integers, plus optional nested
 * UndisturbSettings that defaults to null when omitted.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class UpdateUserSettingsRequest(
    @SerializedName("language") val language: String,
    @SerializedName("friend_verify_type") val friendVerifyType: Int,
    @SerializedName("grp_verify_type") val grpVerifyType: Int,
    @SerializedName("undisturb") val undisturb: UndisturbSettings? = null
)
