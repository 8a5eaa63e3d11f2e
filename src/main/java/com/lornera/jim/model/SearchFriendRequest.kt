/*
 * Friend search query; keyword is sent as key, and offset and limit default to null and 100.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class SearchFriendRequest(
    @SerializedName("key") val keyword: String,
    @SerializedName("offset") val offset: String? = null,
    @SerializedName("limit") val limit: Int = 100
)
