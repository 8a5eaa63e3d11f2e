/*
 * Holds the data for one chat card waiting to be sent, as a Serializable value whose type picks
 * commodity, order or after-sale; every other field is nullable and defaults to null, so a card
 * can leave unused fields unset.
 */
package com.lornera.app.v3.chat

import java.io.Serializable

/**
 * 待发送的卡片数据（类型安全的 data class）
 */
data class PendingCard(
    val type: Type,
    // 商品字段
    val commodityDetailsKeyID: Int? = null,
    // 订单字段
    val orderSaleType: Int? = null,
    val orderImage: String? = null,
    val mergeOrderImage: String? = null,
    val orderName: String? = null,
    val orderGoodsName: String? = null,
    val orderDate: String? = null,
    val orderNo: String? = null,
    val mergeOrderNo: String? = null,
    val orderState: Int? = null,
    val orderTotalMoney: Double? = null,
    val orderTotalNumber: Int? = null,
    val orderFromUserID: Int? = null,
    val orderFromMerchantID: Int? = null,
    // 售后字段
    val afterSaleState: Int? = null,
    // 共享字段
    val commodityName: String? = null,
    val commodityImage: String? = null,
    val commodityPrice: Double? = null,
    val saleTypes: String? = null,
    val agencyUUID: String? = null,
    // 规格字段
    val specificationImg: String? = null,
    val specificationDescribe: String? = null,
    val specificationPrice: Double? = null,
    val goodsMultiSpecificationKeyID: Int? = null,
    // 地址字段
    val confirmAddress: Boolean? = null,
    val receive: String? = null,
    val receivePhone: String? = null,
    val receiveAddress: String? = null,
) : Serializable {

    /**
     * 卡片类型，支持字符串互转
     */
    enum class Type(val value: String) {
        /**
         * Each constant carries its string form; values must stay distinct, since from returns the
         * first constant whose value matches.
         */
        COMMODITY("commodity"),
        ORDER("order"),
        AFTER_SALE("after_sale");

        companion object {
            /**
             * Matches exactly and case-sensitively on value: "order" gives ORDER, but "Order", an
             * unknown string or null gives null.
             */
            fun from(value: String?): Type? =
                entries.find { it.value == value }
        }
    }
}
