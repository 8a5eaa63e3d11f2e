/*
 * Immutable record of one branch entry, holding contact, company, bank, province and city, join
 * and detach times, and two withdrawal balances, with every field nullable.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * As a data class, its equality, hashCode and copy cover all twenty constructor properties,
 * including both BranchAreaContentX values and the Double balances.
 */
data class BranchIntent(
        val keyId: Int?,
        val createtime: String?,
        val valid: Int?,
        val branchCode: String?,
        val phone: String?,
        val name: String?,
        val userID: Int?,
        val state: Int?,
        val branchProvince: BranchAreaContentX?,
        val branchCity: BranchAreaContentX?,
        val companyName: String?,
        val companyAddress: String?,
        val unifiedSocialCreditCode: String?,
        val bank: String?,
        val bankAccount: String?,
        val joinBranchTime: String?,
        val detachBranchTime: String?,
        val cashWithdrawalBalance: Double?,
        val estimateCashWithdrawalBalance: Double?,
        val branchPickValue: String?
) : BaseAbsModel()
