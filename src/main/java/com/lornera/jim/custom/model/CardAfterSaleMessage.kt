/*
 * Defines a chat message payload for an after-sale order card, carried as a UTF-8 JSON object.
 * encode writes each non-null field under its own property name, and decode reads the same names
 * back, so the two key lists must be kept in step when a field is added. Fields that were absent
 * on encode come back from decode as defaults rather than null: 0 for Int, an empty string for
 * String, and NaN for the amount.
 */
package com.lornera.jim.custom.model

import android.text.TextUtils
import com.raldazo.im.model.MessageContent
import java.nio.charset.StandardCharsets
import org.json.JSONObject

/**
 * 售后卡片
 */
class CardAfterSaleMessage : MessageContent() {

    companion object {
        /**
         * Assigned to mContentType in init, so every instance reports this type string.
         */
        const val TYPE = "njf:cardAfterSale"
    }

    var commodityDetailsKeyID: Int? = null

    var orderSaleType: Int? = null   //订单类型
    var orderImage: String? = null
    var orderName: String? = null
    var orderDate: String? = null //时间
    var orderNo: String? = null  //订单号

    var orderState: Int? = null   //订单状态
    var orderTotalMoney: Double? = null   //订单金额

    var orderFromUserID: Int? = null   //发单人ID
    var orderFromMerchantID: Int? = null  //接单人ID
    var afterSaleState: Int? = null  //售后状态
    init {
        mContentType = TYPE
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        commodityDetailsKeyID?.let {
            jsonObj.put("commodityDetailsKeyID", it)
        }
        orderSaleType?.let {
            jsonObj.put("orderSaleType", it)
        }
        orderImage?.let {
            jsonObj.put("orderImage", it)
        }
        orderName?.let {
            jsonObj.put("orderName", it)
        }
        orderDate?.let {
            jsonObj.put("orderDate", it)
        }
        orderNo?.let {
            jsonObj.put("orderNo", it)
        }
        orderState?.let {
            jsonObj.put("orderState", it)
        }
        orderTotalMoney?.let {
            // JSONObject.put throws on NaN, so a NaN amount is left out instead of failing.
            // Decoding a message that has no orderTotalMoney gives NaN, so this check is what lets
            // that object be encoded again.
            if (!it.isNaN()) {
                jsonObj.put("orderTotalMoney", it)
            }
        }
        orderFromUserID?.let {
            jsonObj.put("orderFromUserID", it)
        }
        orderFromMerchantID?.let {
            jsonObj.put("orderFromMerchantID", it)
        }
        afterSaleState?.let {
            jsonObj.put("afterSaleState", it)
        }
        return jsonObj.toString().toByteArray(StandardCharsets.UTF_8)
    }

    override fun decode(data: ByteArray) {
        val json = String(data, StandardCharsets.UTF_8)
        // An empty payload returns here and leaves every field as it was.
        if (TextUtils.isEmpty(json)) {
            return
        }
        try {
            // Only this constructor throws on malformed text, and it runs before any assignment,
            // so a bad payload changes no field. The opt calls below never throw for a missing
            // key.
            val jsonObj = JSONObject(json)
            commodityDetailsKeyID = jsonObj.optInt("commodityDetailsKeyID")
            orderSaleType = jsonObj.optInt("orderSaleType")
            orderImage = jsonObj.optString("orderImage")
            orderName = jsonObj.optString("orderName")
            orderDate = jsonObj.optString("orderDate")
            orderNo = jsonObj.optString("orderNo")
            orderState = jsonObj.optInt("orderState")
            orderTotalMoney = jsonObj.optDouble("orderTotalMoney")
            orderFromUserID = jsonObj.optInt("orderFromUserID")
            orderFromMerchantID = jsonObj.optInt("orderFromMerchantID")
            afterSaleState = jsonObj.optInt("afterSaleState")
        } catch (e: Throwable) {
            // 忽略解析异常
        }
    }

    override fun conversationDigest(): String {
        return "[售后]"
    }
}
