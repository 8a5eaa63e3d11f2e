package com.alrezo.tornado.compose.agency.report

import kotlinx.serialization.Serializable

// 代理订单查看

@Serializable
object AgencyOrderListDest
