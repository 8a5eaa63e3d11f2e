/*
 * Immutable record linking a branch code with user, operator and agency details plus province and
 * city; only keyId and branchCode are non-null.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class BranchManager(
        val keyId: Int,
        val createtime: String?,
        val valid: Int?,
        val branchCode: String,
        val userID: Int?,
        val operatorUserID: Int?,
        val branchProvince: BranchAreaContentX?,
        val branchCity: BranchAreaContentX?,
        val agencyName: String?,
        val agencyPhone: String?,
        val userName: String?,
        val userImage: String?,
        val userPhone: String?
) : BaseAbsModel()
