/*
 * Holds one agency authentication record as an immutable data class extending BaseAbsModel. It
 * gathers identity, payment, address, invitation, branch and commission or withdrawal ranking
 * data. Every property is nullable, so readers must handle absent values.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Only parentUserName and parentPhone default to null, so callers may leave out just those two
 * arguments. As a data class, equals, hashCode, toString and copy cover every constructor
 * property, including the nested model objects.
 */
data class AuthInfoDetails(
    val authAgencyId: Int?,
    val payType: String?,
    val authMoney: Double?,
    val orderNo: String?,
    val userID: Int?,
    val cashWithdrawalBalance: Double?,
    val agencyName: String?,
    val idNumber: String?,
    val idPicture: String?,
    val agencyPhone: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val address: String?,
    val userName: String?,
    val userImage: String?,///用户头像
    val joinBranchTime: String?,

    val userPhone: String?,
    val state: Int?,
    val payState: Int?,
    val authDatetime: String?,
    val authFinishDatetime: String?,
    val createtime: String?,
    val isHaveGroup: Int?,
    val agencyUUID: String?,
    val canCash: Int?,
    val invitedUserInfoModel: InvitedUserInfoModel?,
    val frontModel: String?,
    val backModel: String?,
    val faceModel: String?,
    val hasUpAgency: Boolean?,

    val hasBranchIntent: Boolean?,///是否有加盟意向
    val branchIntent: BranchIntent?,///加盟意向

    val rankingOfCommission: String?,///=== 佣金排行榜
    val commissionSum: Double?,///=== 佣金总和
    val rankingOfDraw: String?,///=== 提币排行榜
    val drawSum: Double?,///=== 提币总和

    val branchType: Int?,
    val branchCode: String?,
    val branchProvince: BranchAreaContentX?,
    val branchCity: BranchAreaContentX?,
    val statistics: BranchStatistics?,

    val manageBranches: Int?,///是否管理加盟
    // 邀请人姓名、电话（认证费用付给邀请人时提示）
    val parentUserName: String? = null,
    val parentPhone: String? = null,

) : BaseAbsModel()
