/*
 * Carries an order card as an IM message payload, stored as one flat JSON object in UTF-8. The
 * init block tags each instance with TYPE, encode writes only the fields that are set, and decode
 * fills every field from the received bytes. Because decode takes JSON defaults for absent keys, a
 * round trip turns unset numbers into 0, texts into empty strings, the flag into false and the
 * amount into NaN.
 */
package com.lornera.jim.custom.model

import android.text.TextUtils
import com.raldazo.im.model.MessageContent
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class CardOrderMessage : MessageContent() {

    /**
     * Runs in the constructor, so every instance carries its content type before it is encoded or
     * sent.
     */
    init {
        mContentType = TYPE
    }

    /**
     * 商品游标主键ID
     */
    var commodityDetailsKeyID: Int? = null

    /**
     * 订单销售类型
     */
    var orderSaleType: Int? = null

    /**
     * 图片Url
     */
    var orderImage: String? = null

    /**
     * 多图
     */
    var mergeOrderImage: String? = null

    /**
     * 订单名称
     */
    var orderName: String? = null

    /**
     * 商品名称
     */
    var orderGoodsName: String? = null

    /**
     * 订单日期
     */
    var orderDate: String? = null

    /**
     * 编号
     */
    var orderNo: String? = null

    /**
     * 多编号
     */
    var mergeOrderNo: String? = null

    /**
     * 订单状态
     */
    var orderState: Int? = null

    /**
     * 实际支付总金额
     */
    var orderTotalMoney: Double? = null

    /**
     * 订单数量
     */
    var orderTotalNumber: Int? = null

    /**
     * 下单的角色ID
     */
    var orderFromUserID: Int? = null

    /**
     * 下单的商家ID
     */
    var orderFromMerchantID: Int? = null

    /**
     * 确认收货标志
     */
    var confirmAddress: Boolean? = null

    /**
     * 收货人
     */
    var receive: String? = null

    /**
     * 收货人手机号码
     */
    var receivePhone: String? = null

    /**
     * 收货地址
     */
    var receiveAddress: String? = null


    /**
     * Adds each field only when it is non-null, so an unset field has no key at all rather than a
     * JSON null.
     */
    override fun encode(): ByteArray {
        val json = JSONObject()
        commodityDetailsKeyID?.let { json.put("commodityDetailsKeyID", it) }
        orderSaleType?.let { json.put("orderSaleType", it) }
        orderImage?.let { json.put("orderImage", it) }
        mergeOrderImage?.let { json.put("mergeOrderImage", it) }
        orderName?.let { json.put("orderName", it) }
        orderGoodsName?.let { json.put("orderGoodsName", it) }
        orderDate?.let { json.put("orderDate", it) }
        orderNo?.let { json.put("orderNo", it) }
        mergeOrderNo?.let { json.put("mergeOrderNo", it) }
        orderState?.let { json.put("orderState", it) }
        // NaN is skipped because org.json rejects non-finite numbers; NaN is also what decode
        // stores for a missing amount, so an order decoded without orderTotalMoney still omits the
        // key when encoded again.
        orderTotalMoney?.let { if (!it.isNaN()) json.put("orderTotalMoney", it) }
        orderTotalNumber?.let { json.put("orderTotalNumber", it) }
        orderFromUserID?.let { json.put("orderFromUserID", it) }
        orderFromMerchantID?.let { json.put("orderFromMerchantID", it) }
        confirmAddress?.let { json.put("confirmAddress", it) }
        receive?.let { json.put("receive", it) }
        receivePhone?.let { json.put("receivePhone", it) }
        receiveAddress?.let { json.put("receiveAddress", it) }
        val jsString = json.toString()
        return jsString.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Parse failures are swallowed by runCatching; the JSONObject constructor is the only call
     * here that throws, so bad input leaves every field unchanged, and empty bytes are skipped the
     * same way.
     */
    override fun decode(data: ByteArray) {
        runCatching {
            val jsString = String(data, StandardCharsets.UTF_8)
            if (!TextUtils.isEmpty(jsString)) {
                val json = JSONObject(jsString)
                // The opt getters never return null, so every field is overwritten: a payload
                // holding only orderNo gives orderState 0 and orderName an empty string.
                commodityDetailsKeyID = json.optInt("commodityDetailsKeyID")
                orderSaleType = json.optInt("orderSaleType")
                orderImage = json.optString("orderImage")
                mergeOrderImage = json.optString("mergeOrderImage")
                orderName = json.optString("orderName")
                orderGoodsName = json.optString("orderGoodsName")
                orderDate = json.optString("orderDate")
                orderNo = json.optString("orderNo")
                mergeOrderNo = json.optString("mergeOrderNo")
                orderState = json.optInt("orderState")
                // Yields NaN when the key is absent or cannot be read as a number.
                orderTotalMoney = json.optDouble("orderTotalMoney")
                orderTotalNumber = json.optInt("orderTotalNumber")
                orderFromUserID = json.optInt("orderFromUserID")
                orderFromMerchantID = json.optInt("orderFromMerchantID")
                confirmAddress = json.optBoolean("confirmAddress")
                receive = json.optString("receive")
                receivePhone = json.optString("receivePhone")
                receiveAddress = json.optString("receiveAddress")
            }
        }
    }

    /**
     * The conversation list shows this fixed label, not any order details.
     */
    override fun conversationDigest(): String {
        return "[订单]"
    }

    companion object {
        const val TYPE = "njf:cardOrder"
    }
}
