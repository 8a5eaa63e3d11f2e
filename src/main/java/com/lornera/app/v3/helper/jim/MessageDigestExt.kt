/*
 * Builds one-line summaries of chat messages. digestText starts from the content's own digest and
 * adds a card name for commodity, order and after-sale cards. It then appends friend-notification,
 * group-notification and live-room text, each with a leading space. Each helper returns null
 * unless the content is its own message type, so it adds nothing for other messages.
 */
package com.lornera.app.v3.helper.jim

import com.raldazo.im.JIM
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.raldazo.im.model.UserInfo
import com.lornera.jim.chat.message.FriendNotifyMessage
import com.lornera.jim.chat.message.GroupNotifyMessage
import com.lornera.jim.custom.model.CardAfterSaleMessage
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.CardLiveRoomMessage
import com.lornera.jim.custom.model.CardOrderMessage
import com.lornera.jim.custom.model.groupExtra
import com.lornera.jim.groupInfo

/**
 * 好友通知消息摘要，如"你添加了小明为好友"、"小明通过了你的好友申请"。
 * 非好友通知消息返回 null。
 */
fun Message.friendNotifyText(): String? {
    // Any other content type returns null here, so digestText adds no friend text for it.
    val msg = content as? FriendNotifyMessage ?: return null
    val conversationId = conversation?.conversationId ?: ""
    // 优先显示昵称，其次显示用户 ID。
    val peer = JIM.getInstance().userInfoManager
        .getUserInfo(conversationId)?.userName?.takeIf { it.isNotEmpty() } ?: conversationId
    // Direction decides whether the current user is the subject; type 0 gives the "added" wording
    // and any other value gives the "accepted your request" wording.
    return if (direction == Message.MessageDirection.SEND) {
        // 自己为发起方
        if (msg.type == 0) "你添加了${peer}为好友" else "你通过了${peer}的好友申请"
    } else {
        // 自己为被动方
        if (msg.type == 0) "${peer}添加了你为好友" else "${peer}通过了你的好友申请"
    }
}

/**
 * 群通知消息摘要
 *
 * 商家客服群（groupType 为 merchant_service）的通知在本地生成文案，其它群使用 description()。
 * 文案为空或非群通知消息时返回 null。
 */
fun Message.groupNotifyText(): String? {
    val msg = content as? GroupNotifyMessage ?: return null
    val conversation = this.conversation
    // Both the GROUP type and the merchant_service groupType are required; once the first check
    // passes, conversation is smart-cast to non-null for the second.
    val isMerchantGroup = conversation?.conversationType == Conversation.ConversationType.GROUP &&
            conversation.groupInfo?.groupExtra?.groupType == "merchant_service"

    // 商家分组群通知：根据 operator + members 在本地生成文案。
    if (isMerchantGroup) {
        // OTHER notifications yield an empty string, which becomes null here so nothing is
        // appended.
        return msg.merchantServiceNotifyText().takeIf { it.isNotEmpty() }
    }
    return msg.description()!!.takeIf { it.isNotEmpty() }
}

private fun GroupNotifyMessage.merchantServiceNotifyText(): String {
    val selfId = JIM.getInstance().currentUserId
    // A null user shows as empty, the current user as 你, then the name, then the user id; callers
    // drop empty results.
    fun display(info: UserInfo?): String = when {
        info == null -> ""
        info.userId == selfId -> "你"
        !info.userName.isNullOrEmpty() -> info.userName
        else -> info.userId!!
    }

    val operator = display(operator)

    return when (type) {
        GroupNotifyMessage.GroupNotifyType.ADD_MEMBER -> {
            val names = members.orEmpty().map { display(it) }.filter { it.isNotEmpty() }
            // Example: members Alice and Bob give "Alice、Bob 加入聊天"; with no displayable members,
            // the operator's name is used instead.
            val joined = names.joinToString("、").ifEmpty { operator }
            "$joined 加入聊天"
        }
        GroupNotifyMessage.GroupNotifyType.REMOVE_MEMBER -> {
            val names = members.orEmpty().map { display(it) }.filter { it.isNotEmpty() }
            val joined = names.joinToString("、").ifEmpty { operator }
            "$operator 将 $joined 移除聊天"
        }
        GroupNotifyMessage.GroupNotifyType.RENAME -> {
            "$operator 修改群名称为 $name"
        }
        GroupNotifyMessage.GroupNotifyType.CHANGE_OWNER -> {
            // The first member with a displayable name becomes the new owner; if there is none,
            // the operator's name is used.
            val newOwner = members.orEmpty().map { display(it) }.firstOrNull { it.isNotEmpty() } ?: operator
            "$newOwner 已成为新群主"
        }
        GroupNotifyMessage.GroupNotifyType.JOIN -> {
            "$operator 加入聊天"
        }
        GroupNotifyMessage.GroupNotifyType.OTHER -> ""
    }
}

/**
 * 直播间卡片消息的名称（dingChuangName）。
 * 非直播间卡片消息返回 null。
 */
fun Message.cardLiveRoomText(): String? =
    (content as? CardLiveRoomMessage)?.dingChuangName

// 会话摘要：内容摘要（卡片消息附加卡片名称），再依次附加好友通知、群通知、直播间卡片文案。
fun Message.digestText(): String {
    // Example: a commodity card with digest D and commodityName Shoes gives "D Shoes"; an empty or
    // null name leaves just D. Null content gives an empty digest.
    val contentDigest = when (val content = content) {
        is CardCommodityMessage -> content.conversationDigest() + content.cardName().takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty()
        is CardOrderMessage -> content.conversationDigest() + content.cardName().takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty()
        is CardAfterSaleMessage -> content.conversationDigest() + content.cardName().takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty()
        else -> content?.conversationDigest().orEmpty()
    }
    val notifyExtra = friendNotifyText()?.let { " $it" }.orEmpty()
    val groupNotifyExtra = groupNotifyText()?.let { " $it" }.orEmpty()
    val liveRoomExtra = cardLiveRoomText()?.let { " $it" }.orEmpty()
    // Each extra carries its own leading space, so absent parts leave no stray separators.
    return contentDigest + notifyExtra + groupNotifyExtra + liveRoomExtra
}

// 取商品卡的商品名称（用于摘要拼接）。空串表示不拼接。
private fun CardCommodityMessage.cardName(): String =
    commodityName?.takeIf { it.isNotEmpty() }.orEmpty()

// 取订单卡的商品名称（用于摘要拼接）。空串表示不拼接。
private fun CardOrderMessage.cardName(): String =
    orderGoodsName?.takeIf { it.isNotEmpty() }.orEmpty()

// 取售后卡的订单名称/标题（用于摘要拼接）。空串表示不拼接。
private fun CardAfterSaleMessage.cardName(): String =
    orderName?.takeIf { it.isNotEmpty() }.orEmpty()
