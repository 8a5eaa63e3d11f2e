/*
 * Holds one reward record as an immutable data class; all twenty constructor properties take part
 * in the generated equals, hashCode and copy.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * signature, userImage and countRewardBalance are typed Any, so they accept any non-null value.
 */
data class XcReward(
    val createtime: String,
    val rewardCount: Int,
    val orderNo: String,
    val rewardKeyID: Int,
    val signature: Any,
    val title: String,
    val statement: String,
    val userName: String,
    val userID: Int,
    val rewardStatus: Int,
    val rewardBalance: Double,
    val valid: Int,
    val rewardID: Int,
    val payType: String,
    val userImage: Any,
    val countRewardBalance: Any,
    val rewardAmount: Double,
    val detaisKeyID: Int,
    val status: Int,
    val rewardType: Int
) : BaseAbsModel()
