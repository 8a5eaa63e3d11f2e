/*
 * Holds one immutable snapshot of branch statistics: profit, sales, commission and
 * new-registration figures by day, month and year, running sums, user and store details, franchise
 * status, and assessment figures. Many list properties hold further BranchStatistics instances, so
 * one object can carry headline totals alongside daily or monthly series, city distributions and
 * agent rankings built from the same shape. The chart-option fields are plain strings, so this
 * class never interprets them, and it has no methods of its own beyond what the data class and
 * BaseAbsModel supply.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Every constructor parameter is a non-null val with no default, so constructing one in Kotlin
 * requires supplying all fields, including every list. Because this is a data class, the generated
 * equals, hashCode, toString and copy cover all of these properties, and for the list properties
 * they descend into each nested BranchStatistics element too. Comparing or printing an instance
 * with long daily series therefore costs work in proportion to the whole nested tree. The copy
 * call copies only the list references, not the lists or their elements.
 */
data class BranchStatistics(val days: String,
                            val month: String,
                            val cityCode: String,
                            val cityName: String,
                            //利润
                            val monthlyProfit: Double,
                            val dayProfit: Double,
                            val dayProfitSum: Double,
                            val yearProfit: Double,
                            val profitSum: Double,


                            //销售额
                            val monthlySales: Double,
                            val monthlyCommission: Double,
                            val monthlyNewRegistration: Double,
                            val daySales: Double,
                            val daySalesSum: Double,
                            val salesSum: Double,
                            val dayCommission: Double,
                            val dayCommissionSum: Double,
                            val commissionSum: Double,
                            val dayNewRegistration: Double,
                            val dayNewRegistrationSum: Double,
                            val newRegistrationSum: Double,
                            val yearSales: Double,
                            val yearCommission: Double,
                            val yearNewRegistration: Double,
                            val currentYearByDayEchartsOption: String,
                            val currentYearByDaySumEchartsOption: String,
                            //用户信息
                            val userName: String,
                            val userID: Int,
                            val userImage: String,
                            val timUser: String,
                            //店铺 信息
                            val agencyName: String,
                            val agencyPhone: String, //-- 联系方式
                            val authDatetime: String,  //--加盟时间
                            val currentYearSalesByDayList: List<BranchStatistics>, //-- 今年按天销售汇总
                            val currentYearSalesByMonthList: List<BranchStatistics>, //-- 今年按月汇总销售
                            val currentYearCommissionByDayList: List<BranchStatistics>, //-- 今年按天佣金汇总
                            val currentYearCommissionByMonthList: List<BranchStatistics>, //-- 今年按月佣金汇总
                            val currentYearNewRegistrationByDayList: List<BranchStatistics>, //-- 今年按天注册量汇总
                            val currentYearNewRegistrationByMonthList: List<BranchStatistics>, //-- 今年按月注册量汇总
                            val cityList: List<BranchStatistics>, //-- 店铺分布城市
                            //代理排行
                            val bestAgentOfTheMonth: List<BranchStatistics>,//-- 本月代理 排行榜
                            val bestAgentOfTheYear: List<BranchStatistics>,//--  全年代理 排行榜

                            //店铺销售
                            val operationDataByDayList: List<BranchStatistics>,
                            val operationDataByDaySumEchartsOption: String,
                            //加盟状态
                            val branchStste: Int,
                            //加盟状态描述
                            val operationDesc: String,
                            //考核数据
                            val qualifiedSalesAmount: Double,
                            val qualifiedInvite: Int,
                            val localMaxDaySales: Double,
                            val localMaxDayCommission: Double,
                            val localMaxDayProfit: Double,
                            val localMaxDayNewRegistration: Double
) : BaseAbsModel()
