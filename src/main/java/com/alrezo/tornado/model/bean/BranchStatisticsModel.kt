package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * 分店
 * 统计
 */
data class BranchStatisticsModel(
    var monthlySales: Double, // 每月销售额
    var monthlyCommission: Double, // 每月佣金
    var monthlyProfit: Double, // 每月利润
    var monthlyNewRegistration: Double // 每月新注册

) :
    BaseAbsModel()
