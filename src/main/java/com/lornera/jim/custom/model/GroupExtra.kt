package com.lornera.jim.custom.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * 群扩展字段。
 */
data class GroupExtra(
    @SerializedName("group_type") @Json(name = "group_type") var groupType: String? = null,
    @SerializedName("merchant_id") @Json(name = "merchant_id") var merchantId: String? = null,
    @SerializedName("buyer_user_id") @Json(name = "buyer_user_id") var buyerUserId: String? = null,
    @SerializedName("owner_user_id") @Json(name = "owner_user_id") var ownerUserId: String? = null,
    @SerializedName("shop_name") @Json(name = "shop_name") var shopName: String? = null,
)
