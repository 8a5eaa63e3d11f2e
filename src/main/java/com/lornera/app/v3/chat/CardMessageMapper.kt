/*
 * Turns shop data (commodity details, orders, after-sale details, browsing footprints, collected
 * goods and cart rows) into a PendingCard of type COMMODITY, ORDER or AFTER_SALE, then sends it as
 * a chat message. A caller first builds a card with one of the from* mappers. It then calls
 * sendTo, which passes the card through toMessageContent to get the matching custom card message.
 * sendTo sends that message and an optional text through the JIM message manager, one after the
 * other, and suspends until each send's callback fires.
 */
package com.lornera.app.v3.chat

import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.raldazo.im.model.messages.TextMessage
import com.lornera.jim.custom.model.CardAfterSaleMessage
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.CardOrderMessage
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel
import com.alrezo.tornado.model.bean.ShoppingCartBean
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 统一把卡片数据转换成聊天消息。
 */
object CardMessageMapper {

    /**
     * Returns null when the model has no content or no commodity details, so callers must handle a
     * missing card. The price is minActivityPrice only when isActivity equals 1; any other value
     * uses minPrice. Neither the collect, footprint nor cart mapper sets agencyUUID.
     */
    fun fromCommodity(model: CommodityContentGroupModel, agencyUUID: String? = null): PendingCard? {
        val commodity = model.content?.commodityDetailsModel ?: return null
        val specification = commodity.selectTypeList
        val price = if (commodity.isActivity == 1) commodity.minActivityPrice else commodity.minPrice
        return PendingCard(
            type = PendingCard.Type.COMMODITY,
            commodityDetailsKeyID = commodity.commodityDetailsKeyID,
            commodityName = commodity.goodsName,
            commodityImage = commodity.goodsImg,
            commodityPrice = price,
            saleTypes = specification,
            agencyUUID = agencyUUID
        )
    }

    /**
     * confirmAddress is stored as true or null, never false. The receiver name, phone and address
     * are copied only when it is true. For example, with the default false, all four fields stay
     * null even if the order has an address.
     */
    fun fromOrder(model: OrderListContentDataModel, confirmAddress: Boolean = false): PendingCard {
        return PendingCard(
            type = PendingCard.Type.ORDER,
            commodityDetailsKeyID = model.goodsID,
            orderSaleType = model.saleType,
            orderImage = model.specificationImg,
            mergeOrderImage = model.mergeImg,
            orderName = model.specificationDescribe,
            orderGoodsName = model.goodsName,
            orderDate = model.createtime,
            orderNo = model.orderNo,
            mergeOrderNo = model.mergeOrderNo,
            orderState = model.state,
            orderTotalMoney = model.totalMoney,
            orderTotalNumber = model.digit,
            orderFromUserID = model.userID,
            orderFromMerchantID = model.merchantID,
            confirmAddress = confirmAddress.takeIf { it },
            receive = model.receive.takeIf { confirmAddress },
            receivePhone = model.receivePhone.takeIf { confirmAddress },
            receiveAddress = model.receiveAddress.takeIf { confirmAddress }
        )
    }

    /**
     * Returns null when orderInfo is missing. Unlike fromOrder, no merge-order data, item count or
     * address is carried, and the image and name come from the goods fields of orderInfo.
     */
    fun fromAfterSale(model: ShouhouDetailContentBuyerModel): PendingCard? {
        val detail = model.orderInfo ?: return null
        return PendingCard(
            type = PendingCard.Type.AFTER_SALE,
            commodityDetailsKeyID = detail.goodsID,
            orderSaleType = detail.saleType,
            orderImage = detail.goodsImg,
            orderName = detail.goodsName,
            orderDate = detail.createtime,
            orderNo = detail.orderNo,
            orderState = detail.state,
            orderTotalMoney = detail.totalMoney,
            orderFromUserID = detail.userID,
            orderFromMerchantID = detail.merchantID,
            afterSaleState = detail.shouHouState
        )
    }

    /**
     * The footprint's keyID, moduleName and moduleImg fill the commodity id, name and image.
     */
    fun fromFootprint(model: MyFootprintModel): PendingCard {
        return PendingCard(
            type = PendingCard.Type.COMMODITY,
            commodityDetailsKeyID = model.keyID,
            commodityName = model.moduleName,
            commodityImage = model.moduleImg,
            commodityPrice = model.goodsPrice,
            saleTypes = model.selectTypeList
        )
    }

    /**
     * The price comes from the caller, because this mapper reads no price from the collected-goods
     * model.
     */
    fun fromCollect(model: GoodsContentModel, price: Double): PendingCard {
        return PendingCard(
            type = PendingCard.Type.COMMODITY,
            commodityDetailsKeyID = model.commodityDetailsKeyID,
            commodityName = model.goodsName,
            commodityImage = model.goodsImg,
            commodityPrice = price,
            saleTypes = model.selectTypeList
        )
    }

    /**
     * discountPrice fills both the card price and the specification price. The cart's saleType is
     * turned into its string form before it is stored as saleTypes.
     */
    fun fromCart(data: ShoppingCartBean.DataList): PendingCard {
        return PendingCard(
            type = PendingCard.Type.COMMODITY,
            commodityDetailsKeyID = data.keyID,
            commodityName = data.goodsName,
            commodityImage = data.goodsImg,
            commodityPrice = data.discountPrice,
            saleTypes = data.saleType.toString(),
            specificationImg = data.specificationImg,
            specificationDescribe = data.specificationDescribe,
            specificationPrice = data.discountPrice,
            goodsMultiSpecificationKeyID = data.goodsMultiSpecificationKeyID
        )
    }

    /**
     * Picks the message class from card.type and copies only the fields that belong to that type;
     * any other PendingCard fields are dropped. The when has one branch per type, so a new Type
     * needs a new branch here.
     */
    fun toMessageContent(card: PendingCard): MessageContent {
        return when (card.type) {
            PendingCard.Type.COMMODITY -> CardCommodityMessage().apply {
                commodityDetailsKeyID = card.commodityDetailsKeyID
                commodityName = card.commodityName
                commodityImage = card.commodityImage
                commodityPrice = card.commodityPrice
                saleTypes = card.saleTypes
                agencyUUID = card.agencyUUID
                specificationImg = card.specificationImg
                specificationDescribe = card.specificationDescribe
                specificationPrice = card.specificationPrice
                goodsMultiSpecificationKeyID = card.goodsMultiSpecificationKeyID
            }

            PendingCard.Type.ORDER -> CardOrderMessage().apply {
                commodityDetailsKeyID = card.commodityDetailsKeyID
                orderSaleType = card.orderSaleType
                orderImage = card.orderImage
                mergeOrderImage = card.mergeOrderImage
                orderName = card.orderName
                orderGoodsName = card.orderGoodsName
                orderDate = card.orderDate
                orderNo = card.orderNo
                mergeOrderNo = card.mergeOrderNo
                orderState = card.orderState
                orderTotalMoney = card.orderTotalMoney
                orderTotalNumber = card.orderTotalNumber
                orderFromUserID = card.orderFromUserID
                orderFromMerchantID = card.orderFromMerchantID
                confirmAddress = card.confirmAddress
                receive = card.receive
                receivePhone = card.receivePhone
                receiveAddress = card.receiveAddress
            }

            PendingCard.Type.AFTER_SALE -> CardAfterSaleMessage().apply {
                commodityDetailsKeyID = card.commodityDetailsKeyID
                orderSaleType = card.orderSaleType
                orderImage = card.orderImage
                orderName = card.orderName
                orderDate = card.orderDate
                orderNo = card.orderNo
                orderState = card.orderState
                orderTotalMoney = card.orderTotalMoney
                orderFromUserID = card.orderFromUserID
                orderFromMerchantID = card.orderFromMerchantID
                afterSaleState = card.afterSaleState
            }
        }
    }

    /**
     * Returns the sent messages in order, with the card first and the optional text second. Any
     * send error, including one from the text after the card has already gone out, makes the whole
     * Result a failure, so the returned list is lost even though the card was sent.
     */
    suspend fun sendTo(
        conversation: Conversation,
        card: PendingCard,
        text: String? = null
    ): Result<List<Message>> {
        return runCatching {
            val content = toMessageContent(card) ?: throw RuntimeException("卡片数据缺失")
            val messages = mutableListOf<Message>()

            // The card is sent and awaited before the text, so the text cannot arrive ahead of it.
            val card = sendJuggleMessage(conversation, content)
            card?.let { messages.add(it) }
            // Null, empty or whitespace-only text sends no second message.
            if (!text.isNullOrBlank()) {
                val textMessage = sendJuggleMessage(conversation, TextMessage(text))
                textMessage?.let { messages.add(it) }
            }
            messages
        }
    }

    /**
     * Turns the JIM send callback into a suspend call. It resumes with the sent message on
     * success, or throws on error, so sendTo sees failures as exceptions.
     */
    private suspend fun sendJuggleMessage(
        conversation: Conversation,
        content: MessageContent
    ): Message? {
        return suspendCancellableCoroutine { continuation ->
            JIM.getInstance().messageManager.sendMessage(content, conversation, object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(message: Message) {
                    continuation.resume(message)
                }

                // Only the numeric error code is kept, as the exception message; the failed
                // message object passed to this callback is not used.
                override fun onError(message: Message, errorCode: Int) {
                    continuation.resumeWithException(RuntimeException(errorCode.toString()))
                }
            })
        }
    }
}
