package com.lornera.app.v3.agency.branch

import kotlinx.serialization.Serializable

//分公司管理

@Serializable
object BranchManageDest
