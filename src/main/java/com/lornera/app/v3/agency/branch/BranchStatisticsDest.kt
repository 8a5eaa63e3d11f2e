package com.lornera.app.v3.agency.branch

import kotlinx.serialization.Serializable

//分公司统计

@Serializable
data class BranchStatisticsDest(val provinceCode: String?=null,val cityCode: String?=null)
