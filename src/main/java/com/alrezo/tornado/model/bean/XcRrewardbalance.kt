/*
 * Holds one record of nineteen values as an immutable data class extending BaseAbsModel, so
 * equality, hashing and copy all come from these constructor fields.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * No field has a default, so every value must be passed; only rewardBalance may be null, and
 * fields typed Any need a cast before use.
 */
data class XcRrewardbalance(
    val createtime: Any,
    val rewardCount: Int,
    val orderNo: Any,
    val rewardKeyID: Int,
    val signature: Any,
    val title: Any,
    val userName: Any,
    val userID: Int,
    val rewardStatus: Int,
    val rewardBalance: Double?,
    val valid: Int,
    val rewardID: Int,
    val payType: String,
    val userImage: Any,
    val countRewardBalance: Any,
    val rewardAmount: Double,
    val detaisKeyID: Int,
    val status: Int,
    val backgroundPicture: String
): BaseAbsModel()
