/*
 * Turns a tap on a chat card message into navigation to the matching detail screen. handleClick
 * picks a handler from the runtime type of the payload; any other type, including null, does
 * nothing. Each handler first checks the key it needs and shows a toast instead of navigating when
 * that key is missing. isSellerView chooses between the seller and buyer screens for order and
 * after-sale cards.
 */
package com.lornera.app.v3.chat

import android.content.Context
import com.lornera.jim.custom.model.CardAfterSaleMessage
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.CardOrderMessage
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil
import com.alrezo.tornado.utils.StringUtils
import com.alrezo.tornado.utils.ToastUtil

object ChatCardClickHandler {

    fun handleClick(
        context: Context,
        content: Any?,
        isSellerView: Boolean
    ) {
        when (content) {
            is CardCommodityMessage -> openCommodity(context, content)
            is CardOrderMessage -> openOrder(context, content, isSellerView)
            is CardAfterSaleMessage -> openAfterSale(context, content, isSellerView)
        }
    }

    private fun openCommodity(context: Context, content: CardCommodityMessage) {
        // A null id becomes 0, so null, zero and negative ids all take the toast path below.
        val goodsId = content.commodityDetailsKeyID ?: 0
        if (goodsId <= 0) {
            ToastUtil.showToast("商品信息缺失")
            return
        }
        // Blank image, name and agency strings are passed as null rather than "", the price goes
        // through StringUtils.doubleToString with 2, and a missing specification id is sent as 0.
        val intent = CommodityDetailsMergeActivity.newIntent(
            context,
            goodsId,
            content.commodityImage?.takeIf { it.isNotEmpty() },
            content.commodityPrice?.let { StringUtils.doubleToString(it, 2) },
            content.commodityName?.takeIf { it.isNotEmpty() },
            content.agencyUUID?.takeIf { it.isNotEmpty() },
            content.goodsMultiSpecificationKeyID ?: 0
        )
        context.startActivity(intent)
    }

    private fun openOrder(
        context: Context,
        content: CardOrderMessage,
        isSellerView: Boolean
    ) {
        // takeIf turns "" into null, so the check below covers both the null and the empty case.
        val orderNo = content.mergeOrderNo?.takeIf { it.isNotEmpty() }
        if (orderNo.isNullOrEmpty()) {
            ToastUtil.showToast("订单信息缺失")
            return
        }
        // The same order number leads to a different activity depending on which side of the trade
        // is viewing the chat.
        val intent = if (isSellerView) {
            SellerOrderDetailActivity.newIntent(context, orderNo)
        } else {
            BuyerOrderDetailActivity.newIntent(context, orderNo)
        }
        context.startActivity(intent)
    }

    private fun openAfterSale(
        context: Context,
        content: CardAfterSaleMessage,
        isSellerView: Boolean
    ) {
        val orderNo = content.orderNo?.takeIf { it.isNotEmpty() }
        // A missing state becomes -1 and is still forwarded; only a missing orderNo stops
        // navigation.
        val afterSaleState = content.afterSaleState ?: -1
        if (orderNo.isNullOrEmpty()) {
            ToastUtil.showToast("售后信息缺失")
            return
        }
        if (isSellerView) {
            JumpToShouhouDetailUtil.JumpToSellerSHD(context, afterSaleState, orderNo)
        } else {
            JumpToShouhouDetailUtil.JumpToBuyerSHD(context, afterSaleState, orderNo)
        }
    }
}
