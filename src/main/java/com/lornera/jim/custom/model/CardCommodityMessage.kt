/*
 * Defines a chat message payload for a product card carried as a UTF-8 JSON object, optionally
 * naming one chosen specification with its own image, description and price. encode writes only
 * non-null fields, and decode reads them back by the same property names, turning missing keys
 * into 0, an empty string or NaN instead of null. A card that is encoded, decoded and encoded
 * again therefore gains zero and empty-string keys it did not have at first, while its NaN prices
 * are dropped.
 */
package com.lornera.jim.custom.model

import android.text.TextUtils
import com.raldazo.im.model.MessageContent
import java.nio.charset.StandardCharsets
import org.json.JSONObject

/**
 * 商品卡片
 */
class CardCommodityMessage : MessageContent() {

    companion object {
        const val TYPE = "njf:cardCommodity"
    }

    var commodityDetailsKeyID: Int? = null
    var commodityName: String? = null
    var commodityImage: String? = null
    var commodityPrice: Double? = null
    var saleTypes: String? = null
    var agencyUUID: String? = null
    var specificationImg: String? = null
    var specificationDescribe: String? = null
    var specificationPrice: Double? = null
    var goodsMultiSpecificationKeyID: Int? = null
    init {
        mContentType = TYPE
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        commodityDetailsKeyID?.let {
            jsonObj.put("commodityDetailsKeyID", it)
        }
        commodityName?.let {
            jsonObj.put("commodityName", it)
        }
        commodityImage?.let {
            jsonObj.put("commodityImage", it)
        }
        commodityPrice?.let {
            // Both prices skip NaN because JSONObject.put throws on it. decode yields NaN for a
            // missing price, so this check keeps re-encoding a decoded card from failing.
            if (!it.isNaN()) {
                jsonObj.put("commodityPrice", it)
            }
        }
        saleTypes?.let {
            jsonObj.put("saleTypes", it)
        }
        agencyUUID?.let {
            jsonObj.put("agencyUUID", it)
        }
        specificationImg?.let {
            jsonObj.put("specificationImg", it)
        }
        specificationDescribe?.let {
            jsonObj.put("specificationDescribe", it)
        }
        specificationPrice?.let {
            if (!it.isNaN()) {
                jsonObj.put("specificationPrice", it)
            }
        }
        goodsMultiSpecificationKeyID?.let {
            jsonObj.put("goodsMultiSpecificationKeyID", it)
        }
        return jsonObj.toString().toByteArray(StandardCharsets.UTF_8)
    }

    override fun decode(data: ByteArray) {
        val json = String(data, StandardCharsets.UTF_8)
        // Empty input returns early with all fields unchanged.
        if (TextUtils.isEmpty(json)) {
            return
        }
        try {
            // A parse failure here is caught below before any field is set, so the object keeps
            // its prior values.
            val jsonObj = JSONObject(json)
            commodityDetailsKeyID = jsonObj.optInt("commodityDetailsKeyID")
            commodityName = jsonObj.optString("commodityName")
            commodityImage = jsonObj.optString("commodityImage")
            commodityPrice = jsonObj.optDouble("commodityPrice")
            saleTypes = jsonObj.optString("saleTypes")
            agencyUUID = jsonObj.optString("agencyUUID")
            specificationImg = jsonObj.optString("specificationImg")
            specificationDescribe = jsonObj.optString("specificationDescribe")
            specificationPrice = jsonObj.optDouble("specificationPrice")
            // optInt also coerces numeric strings and truncates decimals, so "7" and 7.9 both give
            // 7.
            goodsMultiSpecificationKeyID = jsonObj.optInt("goodsMultiSpecificationKeyID")
        } catch (e: Throwable) {
            // 忽略解析异常
        }
    }

    override fun conversationDigest(): String {
        return "[商品]"
    }
}
