package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * The non-null counts default to zero, but the nullable counts can still become null when
 * explicitly given null; soldOutNum and offSaleNum carry the same comment, so callers should pick
 * one consistently.
 */
data class MerchantStatisticsModel(
    val weiFuKuanNum: Int=0,//未付款
    val daiFaHouNum: Int=0,//待发货
    val daiShouHouNum: Int=0,//待收货
    val daiPingJiaNum: Int?=0,//待评价
    val yiPingJia: Int?=0,//已评价
    val daichengtuanNum: Int=0,//待成团
    val completeNum:Int?=0,//完成
    val auditNum:Int?=0,//审核中
    val sellNum:Int?=0,//出售中
    val auditFailNum:Int?=0,//未通过
    val soldOutNum:Int?=0,//已下架
    val offSaleNum:Int?=0,//已下架
    val jinTuiKuanNum:Int?=0,//仅退款
    val tuiHuoTuiKuanNum:Int?=0,//退货退款
    val count:Int?=0,//交易管理，订单标记数量
  ):BaseAbsModel()
