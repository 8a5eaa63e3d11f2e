package com.alrezo.tornado.compose.agency.report

import kotlinx.serialization.Serializable

// 代理统计

@Serializable
object AgencyReportDest
