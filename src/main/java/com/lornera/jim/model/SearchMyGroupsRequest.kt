/*
 * Holds the query for searching the user's groups; offset defaults to null and limit to 100 when
 * omitted.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class SearchMyGroupsRequest(
    @SerializedName("keyword") val keyword: String,
    @SerializedName("offset") val offset: String? = null,
    @SerializedName("limit") val limit: Int = 100
)
