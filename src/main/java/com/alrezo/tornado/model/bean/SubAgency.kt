package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * @Package : com.alrezo.tornado.model.bean
 * @ClassName: SubAgency
 * @Description: 子代理
 */
data class SubAgency(
    val keyID: Int?,
    val createTime: String?,
    val valid: Int?,
    val userID: Int?,
    val subUserID: Int?,
    val userName: String?,
    val userImage: String?,
    val timUser: String?,
    val agencyName: String?,
    val agencyPhone: String?,
    val totalMoneySum: Double?,
    val rankingOfCommission: String?,
    val commissionSum: Double?,
    val rankingOfDraw: String?,
    val drawSum: Double?,
    val drawSumForMe: Double?,
) : BaseAbsModel()
