/*
 * Builds a commodity card from one goods item and opens a confirmation sheet for sending it to a
 * group conversation; messages the sheet reports as sent are handed to the chat view model.
 */
package com.lornera.app.v3.living

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.raldazo.im.model.Conversation
import com.lornera.app.v3.chat.CardConfirmSheetFragment
import com.lornera.app.v3.chat.PendingCard
import com.alrezo.tornado.model.bean.GroupListModel

internal class GoodsConfirmAction(
    private val context: Context,
    private val groupId: String?,
    private val goods: GroupListModel.ContentBean,
    private val onDismissRequest: () -> Unit,
    private val chatViewModel: LiveRoomChatViewModel,
) : () -> Unit {
    override fun invoke() {
        val fm = (context as? FragmentActivity)?.supportFragmentManager
        val gid = groupId
        // When the context is not a FragmentActivity or there is no group id, nothing happens, and
        // the caller's dialog stays open.
        if (fm != null && gid != null) {
            // A positive activity price wins over the minimum price: activity 0.0 with minimum
            // 12.5 gives 12.5, while activity 9.9 gives 9.9.
            val price = if (goods.minActivityPrice > 0.0) goods.minActivityPrice else goods.minPrice
            val card = PendingCard(
                type = PendingCard.Type.COMMODITY,
                commodityDetailsKeyID = goods.commodityDetailsKeyID,
                commodityName = goods.goodsName,
                commodityImage = goods.goodsImg,
                commodityPrice = price,
                saleTypes = goods.selectTypeList,
            )
            // The caller's dialog is dismissed before the sheet is shown.
            onDismissRequest()
            CardConfirmSheetFragment.newInstance(
                conversation = Conversation(Conversation.ConversationType.GROUP, gid),
                card = card,
                onSent = SentMessagesInserter(chatViewModel),
            ).show(fm, "live_goods_confirm_sheet")
        }
    }
}
