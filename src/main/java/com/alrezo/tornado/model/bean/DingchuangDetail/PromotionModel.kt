/*
 * Immutable record of integer ids, integer type fields and string time fields, extending
 * BaseAbsModel.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.alrezo.tornado.model.BaseAbsModel

/**
 * commodityDetailsModelList is typed Any, so callers must cast it; equals, hashCode and copy cover
 * all fourteen fields.
 */
data class PromotionModel(
    val id: Int,
    val dingChuangId: Int,
    val commodityId: Int,
    val merchantId: Int,
    val detaisKeyId: Int,
    val createtime: String,
    val hideType: Int,
    val promotionType: Int,
    val numberId: Int,
    val topTime: String,
    val topType: Int,
    val updatetime: String,
    val valid: Int,
    val commodityDetailsModelList: Any
) : BaseAbsModel()
